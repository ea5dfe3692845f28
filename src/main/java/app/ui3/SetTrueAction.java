package app.ui3;

/**
 * Always writes true and never toggles, so repeated calls leave the state true.
 */
public final class SetTrueAction implements Xi.a_2 {
    public final T0.s0_2 $checkedState;

    public SetTrueAction(T0.s0_2 checkedState) {
        this.$checkedState = checkedState;
    }

    @Override // Xi.a_2
    public final Object invoke() {
        int initFlag = BulkRepository.initFlag;
        this.$checkedState.setValue(Boolean.TRUE);
        return Ki.H_2.a;
    }
}
