/*
 * Shared composable body that, unless skipped, passes the drawable R.drawable.ic_job_selection,
 * resolved through I1.d_2.a, to n4_2.a.
 */
package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import P0.n4_2;
import com.solbetor.hcssmobile.R;

public final class PhotoIconLambda implements Function2 {
    public static final PhotoIconLambda INSTANCE = new PhotoIconLambda();

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        // Skips the content when nothing changed and the composer allows skipping
        if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Nothing is stored in a static field here, unlike the vector icon lambdas. The
            // drawable lookup runs on every call that is not skipped.
            n4_2.a(I1.d_2.a(R.drawable.ic_job_selection, composer, 6), null, null, ((ab.b_2) composer.consume(ab.d_2.a)).a(), composer, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
