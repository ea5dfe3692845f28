/*
 * Wraps a function so it can run as a no-argument callback; kind decides how target is called, and
 * invoke returns Unit either way.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionDispatcher implements Function0 {
    public final int kind;
    public final kotlin.Function target;

    public ActionDispatcher(kotlin.Function target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // Function0
    public final Object invoke() {
        // Kind 0 calls target with no arguments; any other kind calls it with the boxed integer 0,
        // so a target of the other shape throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                ((Function1) this.target).invoke(0);
                return Unit.INSTANCE;
        }
    }
}
