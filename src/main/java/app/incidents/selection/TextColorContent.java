/*
 * Content lambda that shows the captured text through Q7_2.b, colored from the theme holder's
 * colorState, unless Compose lets the group be skipped.
 */
package app.incidents.selection;

import theme.ThemeHolder;
import theme.ThemeLocals;

import m1.Color;

import P0.Q7_2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class TextColorContent implements Function2 {
    public final String text;

    public TextColorContent(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The color comes from the ThemeHolder provided for ThemeLocals.themeKey, and colorState
        // is read at draw time, so each draw uses its current value.
        long color = ((Color) ((ThemeHolder) composer.consume(ThemeLocals.themeKey)).colorState.getValue()).a;
        // Mask 131066 is 4 less than the 131070 the placeholder texts use. That difference is the
        // bit of the third argument, which here carries the color.
        Q7_2.b(this.text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
        return Unit.INSTANCE;
    }
}
