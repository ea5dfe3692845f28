/*
 * Shared, stateless composable body: each call either skips its group or passes a string looked up
 * by resource id to Q7_2.b.
 */
package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import P0.Q7_2;

public final class LabelTextLambda implements Function2 {
    public static final LabelTextLambda INSTANCE = new LabelTextLambda();

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        // Skips the content when nothing changed and the composer allows skipping
        if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
            // Flags of 2 or 6 give 2 after masking with 3, the only value that can skip. Flags of
            // 1 give 1 and always emit.
            composer.skipToGroupEnd();
        } else {
            // The id 2132018271 is the only argument that differs from the other resource-id text
            // lambdas.
            Q7_2.b(H0.k1_2.f(composer, 2132018271), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
