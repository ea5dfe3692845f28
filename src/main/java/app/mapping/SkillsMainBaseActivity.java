/*
 * Base activity that injects the skills main screen once, when its context first becomes
 * available.
 */
package app.mapping;

import com.solbetor.hcssmobile.safety.skills.SkillsMain;
import com.solbetor.hcssmobile.utility.BaseActivity;

public abstract class SkillsMainBaseActivity extends BaseActivity {
    public boolean injected;

    public SkillsMainBaseActivity() {
        this.injected = false;
        addOnContextAvailableListener(new SkillsMainInjectListener(this));
    }

    @Override
    public final void inject() {
        // The flag makes repeated calls no-ops, and the cast requires this to be a SkillsMain.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((SkillsMainInjector) generatedComponent()).injectSkillsMain((SkillsMain) this);
    }
}
