package com.solbetor.hcssmobile.incidents.detail;

import P0.E3_2;

/**
 * Stateless. It calls E3_2.a.a with fixed arguments only. Its body matches SpacerLambda exactly,
 * but changing one does not change the other.
 */
public final class DividerLambda implements Xi.p_2 {
    public static final DividerLambda INSTANCE = new DividerLambda();

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        T0.k_2 composer = (T0.k_2) composerObject;
        // Skips the content when nothing changed and the composer allows skipping
        if ((((Number) changedFlags).intValue() & 3) == 2 && composer.s()) {
            composer.v();
        } else {
            E3_2.a.a(false, null, composer, 6);
        }
        return Ki.H_2.a;
    }
}
