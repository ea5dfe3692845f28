/*
 * Shared, stateless composable body: each call either skips its group or passes the literal string
 * "HH:mm" to Q7_2.b.
 */
package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import P0.Q7_2;

public final class TimeFormatLambda implements Function2 {
    public static final TimeFormatLambda INSTANCE = new TimeFormatLambda();

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        // Skips the content when nothing changed and the composer allows skipping
        if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The string is passed as is, and no time is formatted in this class. The first
            // trailing int is 6 here, where the resource-id text lambdas pass 0.
            Q7_2.b("HH:mm", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                    131070);
        }
        return Unit.INSTANCE;
    }
}
