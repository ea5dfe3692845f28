/*
 * Zero-argument callback on a Boolean MutableState: mode 0 flips the current value, and any other
 * mode sets it to true; both return Unit.INSTANCE.
 */
package app.ui3;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class StateToggleAction implements Function0 {
    public final int mode;
    public final MutableState $state;

    public StateToggleAction(MutableState mutableState, int obj) {
        this.mode = obj;
        this.$state = mutableState;
    }

    @Override
    public final Object invoke() {
        MutableState state = this.$state;
        switch (mode) {
            case 0:
                {
                    int zeroId = EmployeeScreens.ZERO_ID;
                    // Unboxing the cast value throws NullPointerException if the state holds null,
                    // so mode 0 needs a non-null Boolean.
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            default:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
