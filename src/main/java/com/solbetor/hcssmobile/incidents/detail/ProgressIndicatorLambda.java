/*
 * Draws ActionButtons.BackIconButton, whose click runs the captured onRetry callback; the
 * remaining arguments are zero or null.
 */
package com.solbetor.hcssmobile.incidents.detail;

import app.ui3.ActionButtons;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorLambda implements Function2 {
    public final Function0<Unit> onRetry;

    public ProgressIndicatorLambda(Function0<Unit> function0) {
        this.onRetry = function0;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // When the mask's low two bits are 2 and the composer is skipping, the button is not drawn
        // again; a mask of 0 or 3 always draws it.
        if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ActionButtons.BackIconButton(this.onRetry, 0L, null, composer, 0, 6);
        }
        return Unit.INSTANCE;
    }
}
