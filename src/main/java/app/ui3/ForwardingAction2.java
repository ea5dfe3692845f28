/*
 * Zero-argument action that calls the wrapped action once, discards its result and returns Unit.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ForwardingAction2 implements Function0 {
    public final Function0 action;

    public ForwardingAction2(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
