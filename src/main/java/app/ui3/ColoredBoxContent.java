/*
 * Recomposition entry that calls ColoredButtonsKt.ColoredButton again with the onClick, color and
 * modifier captured when it was built, passing the stored defaults mask through unchanged.
 */
package app.ui3;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ColoredBoxContent implements Function2 {
    public final Function0 onClick;
    public final long color;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public ColoredBoxContent(Function0 onClick, long color, Modifier modifier, int changed, int defaults) {
        this.onClick = onClick;
        this.color = color;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The low bit of the stored changed mask is set before updateChangedFlags, so a captured 6
        // becomes 7. obj2 above must be a non-null Integer, or the cast throws.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Modifier modifier = this.modifier;
        int defaults = this.defaults;
        ColoredButtonsKt.ColoredButton(this.onClick, this.color, modifier, composer, updatedFlags, defaults);
        return Unit.INSTANCE;
    }
}
