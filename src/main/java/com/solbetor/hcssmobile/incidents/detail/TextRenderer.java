/*
 * Draws the captured $text through P0.Q7_2.b, or skips the group when the changed flags and
 * composer.getSkipping() allow it.
 */
package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class TextRenderer implements Function2 {
    public final String $text;

    public TextRenderer(String str) {
        this.$text = str;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Number accepts any boxed numeric value for the changed flags; other objects throw
        // ClassCastException.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Example: changed 2 with composer.getSkipping() true calls composer.skipToGroupEnd() instead of drawing $text;
        // changed 1 always draws.
        if (!(((changed & 3) == 2) && composer.getSkipping())) {
            P0.Q7_2.b(this.$text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
