package app.mapping;

public final class SkillsMainInjectListener implements h.b_2 {
    public final SkillsMainBaseActivity activity;

    public SkillsMainInjectListener(SkillsMainBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(f.i_2 context) {
        // Every context-available event is passed to inject(), which ignores repeat calls.
        this.activity.inject();
    }
}
