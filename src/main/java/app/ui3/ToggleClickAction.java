/*
 * A zero-argument click action chosen by kind: kind 0 flips the boolean in a MutableState, and
 * kind 1 or any other kind calls set(true) on a FlagTarget.
 */
package app.ui3;

import action.FlagTarget;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class ToggleClickAction implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * The arguments arrive as target first and kind second, the reverse of the field order.
     */
    public ToggleClickAction(Object p1, int p2) {
        this.kind = p2;
        this.target = p1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Flip the boolean held in the state.
                MutableState state = (MutableState) this.target;
                // The cast unboxes the value, so a state holding null throws NullPointerException,
                // and a target of another type throws ClassCastException.
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;
            }
            case 1:
            default: {
                ((FlagTarget) this.target).set(true);
                return Unit.INSTANCE;
            }
        }
    }
}
