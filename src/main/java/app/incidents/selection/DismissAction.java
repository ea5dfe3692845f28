/*
 * Runs one of two dismiss behaviours, chosen by the variant fixed at construction. Variant 0 calls
 * a no-argument callback and then sets a Boolean MutableState to false. Any other variant passes
 * the stored argument, as a Channel, to a one-argument callback.
 */
package app.incidents.selection;

import kotlin.Function;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import io.getstream.chat.android.models.Channel;

public final class DismissAction implements Function0 {
    public final int variant;
    public final Function callback;
    public final Object argument;

    /**
     * For variant 0 the argument must be a MutableState, and otherwise a Channel, or the casts in
     * invoke throw ClassCastException.
     */
    public DismissAction(int i, Function function, Object argument) {
        this.variant = i;
        this.callback = function;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((Function0) this.callback).invoke();
                // The callback has already run when the state is set to false.
                MutableState mutableState = (MutableState) this.argument;
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                ((Function1) this.callback).invoke((Channel) this.argument);
                return Unit.INSTANCE;
        }
    }
}
