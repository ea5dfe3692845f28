package app.mapping;

public final class SkillsDetailInjectListener implements h.b_2 {
    public final SkillsDetailBaseActivity activity;

    public SkillsDetailInjectListener(SkillsDetailBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(f.i_2 context) {
        // Every context-available event is passed to inject(), which ignores repeat calls.
        this.activity.inject();
    }
}
