package app.mapping;

import com.solbetor.hcssmobile.safety.skills.SkillsAddUpdate;

public final class SkillsAddUpdateInjectListener implements h.b_2 {
    public final SkillsAddUpdateBaseActivity activity;

    public SkillsAddUpdateInjectListener(SkillsAddUpdateBaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs when the activity's context becomes available.
     */
    @Override
    public final void a(f.i_2 context) {
        SkillsAddUpdateBaseActivity activity2 = this.activity;
        // The flag makes injection happen at most once per activity instance.
        if (activity2.injected) {
            return;
        }
        activity2.injected = true;
        ((SkillsAddUpdateInjector) activity2.g()).injectSkillsAddUpdate((SkillsAddUpdate) activity2);
    }
}
