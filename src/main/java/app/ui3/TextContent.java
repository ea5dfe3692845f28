/*
 * Runs StyledText.StyledTextWithFont again during recomposition, using the captured style, text,
 * modifier, overflow value, color and changed flags.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContent implements Function2 {
    public final TextStyle $style;
    public final int $$changed;
    /**
     * A long color value passed through unchanged.
     */
    public final long $color;
    public final Modifier $modifier;
    /**
     * An int here, while the truncating wrapper uses TextUtils.TruncateAt, so the two overflow
     * fields cannot be swapped for each other.
     */
    public final int $overflow;
    public final String $text;

    public TextContent(TextStyle style, String str, Modifier modifier, int i, long j, int i2) {
        this.$style = style;
        this.$text = str;
        this.$modifier = modifier;
        this.$overflow = i;
        this.$color = j;
        this.$$changed = i2;
    }

    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The arguments follow constructor order, except that $$changed first gains bit 0, so 10
        // becomes 11.
        StyledText.StyledTextWithFont(this.$style, this.$text, this.$modifier, this.$overflow, this.$color, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
