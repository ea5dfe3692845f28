/*
 * Callback that stores false in the checked state it was given; because the write goes through
 * MutableState, composables that read that state recompose.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class SetFalseAction implements Function0 {
    public final MutableState $checkedState;

    public SetFalseAction(MutableState checkedState) {
        this.$checkedState = checkedState;
    }

    @Override // Function0
    public final Object invoke() {
        int initFlag = BulkRepository.initFlag;
        this.$checkedState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
