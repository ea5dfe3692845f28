package com.solbetor.hcssmobile.incidents.detail;

import java.util.List;

public final class DismissAction implements Xi.a_2 {
    public final Xi.l_2 $onDismiss;
    public final String $text;
    public final T0.s0_2 $dialogVisible;

    /**
     * The constructor order (state, callback, text) differs from the field order.
     */
    public DismissAction(T0.s0_2 mutableState, Xi.l_2 function1, String str) {
        this.$onDismiss = function1;
        this.$text = str;
        this.$dialogVisible = mutableState;
    }

    @Override
    public final Object invoke() {
        // The callback gets the text before the dialog flag is cleared.
        this.$onDismiss.invoke(this.$text);
        List<String> options = DetailComposables.OPTIONS;
        this.$dialogVisible.setValue(Boolean.FALSE);
        return Ki.H_2.a;
    }
}
