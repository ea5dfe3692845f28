package app.ui3;

/**
 * With kind 0 the target runs with no argument; any other kind invokes it with 0.
 */
public final class ActionDispatcher implements Xi.a_2 {
    public final int kind;
    public final Ki.f_2 target;

    public ActionDispatcher(Ki.f_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // Xi.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Xi.a_2) this.target).invoke();
                return Ki.H_2.a;
            default:
                ((Xi.l_2) this.target).invoke(0);
                return Ki.H_2.a;
        }
    }
}
