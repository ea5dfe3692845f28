/*
 * A no-argument callback that sets the held MutableState to Boolean.TRUE and returns
 * kotlin.Unit.INSTANCE.
 */
package app.forms.detail;

import androidx.compose.runtime.MutableState;

public final class BooleanSetter implements kotlin.jvm.functions.Function0 {

    public final int terminate;
    public final MutableState state;

    public BooleanSetter(MutableState mutableState, int terminate) {
        this.terminate = terminate;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Both branches write Boolean.TRUE, so any terminate value, for example 0 or 1, leaves the
        // state set to true.
        switch (this.terminate) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
