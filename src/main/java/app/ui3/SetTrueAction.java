/*
 * Callback that stores true in the checked state it was given; the write goes through
 * MutableState, so composables reading that state are recomposed.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class SetTrueAction implements Function0 {
    public final MutableState $checkedState;

    public SetTrueAction(MutableState checkedState) {
        this.$checkedState = checkedState;
    }

    @Override // Function0
    public final Object invoke() {
        int initFlag = BulkRepository.initFlag;
        this.$checkedState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
