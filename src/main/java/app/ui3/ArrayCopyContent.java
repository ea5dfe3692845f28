/*
 * Wraps one call to ColoredTextBuilder.renderTextWithColors so Compose can run it again on its
 * own. It captures the values array, the modifier and the changed flags. Each invoke renders from
 * a copy of the array and sets bit 0 of the flags, so 4 reaches updateChangedFlags as 5.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ArrayCopyContent implements Function2 {
    public final int $$changed;
    public final Modifier $modifier;
    public final Ki.p_2[] $values;

    public ArrayCopyContent(Ki.p_2[] values, Modifier modifier, int i) {
        this.$values = values;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        Composer composer2 = composer;
        // The renderer gets a new array of the same length, so it cannot change the captured
        // $values array.
        Ki.p_2[] copyOf = Arrays.copyOf(this.$values, this.$values.length);
        ColoredTextBuilder.renderTextWithColors(copyOf, this.$modifier, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
