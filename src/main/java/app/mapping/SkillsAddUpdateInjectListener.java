/*
 * Context-available callback that performs the skills add/update injection once per activity,
 * through the activity's generated component.
 */
package app.mapping;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.solbetor.hcssmobile.safety.skills.SkillsAddUpdate;

public final class SkillsAddUpdateInjectListener implements OnContextAvailableListener {
    public final SkillsAddUpdateBaseActivity activity;

    public SkillsAddUpdateInjectListener(SkillsAddUpdateBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        SkillsAddUpdateBaseActivity activity2 = this.activity;
        if (activity2.injected) {
            return;
        }
        // The flag is set before injecting, and the cast requires the activity to be a
        // SkillsAddUpdate.
        activity2.injected = true;
        ((SkillsAddUpdateInjector) activity2.generatedComponent()).injectSkillsAddUpdate((SkillsAddUpdate) activity2);
    }
}
