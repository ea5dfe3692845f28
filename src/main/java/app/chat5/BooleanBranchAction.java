/*
 * A click handler that picks one of two callbacks from the boolean captured at construction.
 */
package app.chat5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanBranchAction implements Function0 {
    public final boolean enabled;
    public final Function1 onToggle;
    public final Function0 onDisabled;

    public BooleanBranchAction(boolean z, Function1 function1, Function0 function0) {
        this.enabled = z;
        this.onToggle = function1;
        this.onDisabled = function0;
    }

    @Override
    public final Object invoke() {
        // When enabled is false, only onDisabled runs. When it is true, onToggle gets
        // Boolean.FALSE, so onToggle is only ever called with false.
        if (!this.enabled) {
            this.onDisabled.invoke();
        } else {
            Boolean falseVal = Boolean.FALSE;
            this.onToggle.invoke(falseVal);
        }
        return Unit.INSTANCE;
    }
}
