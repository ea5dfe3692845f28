/*
 * Callback that reads the current Set from the state at the moment it runs and forwards it to
 * onChange; a non-Set value throws ClassCastException.
 */
package app.forms.detail;

import androidx.compose.runtime.MutableState;

import java.util.Set;

public final class SetStateUpdater implements kotlin.jvm.functions.Function0 {

    public final kotlin.jvm.functions.Function1 onChange;
    public final MutableState state;

    public SetStateUpdater(MutableState mutableState, kotlin.jvm.functions.Function1 function1) {
        this.onChange = function1;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Set value = (Set) this.state.getValue();
        this.onChange.invoke(value);
        return kotlin.Unit.INSTANCE;
    }
}
