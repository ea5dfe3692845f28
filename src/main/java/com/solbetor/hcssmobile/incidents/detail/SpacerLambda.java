/*
 * Shared, stateless composable body: each call either skips its group or calls E3_2.a.a with
 * false, null, the composer and 6.
 */
package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import P0.E3_2;

public final class SpacerLambda implements Function2 {
    public static final SpacerLambda INSTANCE = new SpacerLambda();

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        // Skips the content when nothing changed and the composer allows skipping
        if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // This is the same call DividerLambda makes, so changing one does not change the
            // other.
            E3_2.a.a(false, null, composer, 6);
        }
        return Unit.INSTANCE;
    }
}
