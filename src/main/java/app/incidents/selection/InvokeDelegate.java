/*
 * Calls the wrapped action and returns Unit.INSTANCE. Variant 0 and every other variant take the
 * same path, so the variant does not change behaviour.
 */
package app.incidents.selection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeDelegate implements Function0 {
    public final int variant;
    public final Function0 action;

    public InvokeDelegate(int i, Function0 function0) {
        this.variant = i;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
