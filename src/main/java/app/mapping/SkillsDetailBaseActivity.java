/*
 * Base activity that injects the skills detail screen once, when its context first becomes
 * available.
 */
package app.mapping;

import com.solbetor.hcssmobile.safety.skills.SkillsDetail;
import com.solbetor.hcssmobile.utility.BaseActivity;

public abstract class SkillsDetailBaseActivity extends BaseActivity {
    public boolean injected;

    public SkillsDetailBaseActivity() {
        this.injected = false;
        addOnContextAvailableListener(new SkillsDetailInjectListener(this));
    }

    @Override
    public final void inject() {
        // The flag makes repeated calls no-ops, and the cast requires this to be a SkillsDetail.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((SkillsDetailInjector) generatedComponent()).injectSkillsDetail((SkillsDetail) this);
    }
}
