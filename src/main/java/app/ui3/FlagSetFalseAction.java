/*
 * Zero-argument action that passes false to its target. With variant 0 the target is cast to
 * Function1 and invoked with Boolean.FALSE. With any other variant it is cast to MutableState and
 * set to false.
 */
package app.ui3;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FlagSetFalseAction implements Function0 {
    public final int variant;
    public final Object target;

    public FlagSetFalseAction(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The variant selects which of the merged lambda bodies runs.
        switch (this.variant) {
            case 0:
                {
                    Boolean value = Boolean.FALSE;
                    ((Function1) this.target).invoke(value);
                    return Unit.INSTANCE;
                }
            // Any variant other than 0, for example 1 or 5, lands here. A target of the wrong type
            // throws ClassCastException.
            default:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
