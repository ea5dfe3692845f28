package app.ui3;

/**
 * Always writes false and never toggles, so repeated calls leave the state false.
 */
public final class SetFalseAction implements Xi.a_2 {
    public final T0.s0_2 $checkedState;

    public SetFalseAction(T0.s0_2 checkedState) {
        this.$checkedState = checkedState;
    }

    @Override // Xi.a_2
    public final Object invoke() {
        int initFlag = BulkRepository.initFlag;
        this.$checkedState.setValue(Boolean.FALSE);
        return Ki.H_2.a;
    }
}
