package com.solbetor.hcssmobile.incidents.detail;

import java.util.List;

public final class DialogRenderer implements Xi.p_2 {
    public final T0.s0_2<Boolean> $state;

    public DialogRenderer(T0.s0_2<Boolean> mutableState) {
        this.$state = mutableState;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((T0.k_2) obj, ((Number) obj2).intValue());
        return Ki.H_2.a;
    }

    /**
     * Same rule as the text renderers: changed with low bits 2 renders only when composer.s() is
     * false.
     */
    public final void invoke(T0.k_2 composer, int changed) {
        if (!(((changed & 3) == 2) && composer.s())) {
            List<String> options = DetailComposables.OPTIONS;
            // The current Boolean in $state is read on each call. A null value is passed on
            // unchanged.
            P0.E3_2.a.a((Boolean) this.$state.getValue(), null, composer, 0);
        } else {
            composer.v();
        }
    }
}
