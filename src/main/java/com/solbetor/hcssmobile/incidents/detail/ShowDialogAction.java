package com.solbetor.hcssmobile.incidents.detail;

/**
 * Sets the shared flag to TRUE. Repeated calls leave it TRUE.
 */
public final class ShowDialogAction implements Xi.a_2 {
    public final T0.s0_2 $state;

    public ShowDialogAction(T0.s0_2 mutableState) {
        this.$state = mutableState;
    }

    @Override
    public final Object invoke() {
        this.$state.setValue(Boolean.TRUE);
        return Ki.H_2.a;
    }
}
