package com.solbetor.hcssmobile.incidents.detail;

import P0.Q7_2;

/**
 * The literal "HH:mm" is passed as is, with no id lookup, so it reads the same under every locale.
 */
public final class TimeFormatLambda implements Xi.p_2 {
    public static final TimeFormatLambda INSTANCE = new TimeFormatLambda();

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        T0.k_2 composer = (T0.k_2) composerObject;
        // Skips the content when nothing changed and the composer allows skipping
        if ((((Number) changedFlags).intValue() & 3) == 2 && composer.s()) {
            composer.v();
        } else {
            Q7_2.b("HH:mm", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                    131070);
        }
        return Ki.H_2.a;
    }
}
