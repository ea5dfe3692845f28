/*
 * Runs StyledText.StyledText again during recomposition, using a style, modifier, text,
 * TextUtils.TruncateAt mode, color and changed flags.
 */
package app.ui3;

import android.text.TextUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TruncatedTextContent implements Function2 {
    public final TextStyle $style;
    public final int $$changed;
    public final Modifier $modifier;
    public final String $text;
    public final TextUtils.TruncateAt $overflow;
    public final long $color;

    /**
     * The order here is style, modifier, text, while the font wrapper takes style, text, modifier.
     * The fields follow this order, so StyledText gets them the same way.
     */
    public TruncatedTextContent(TextStyle style, Modifier modifier, String str, TextUtils.TruncateAt truncateAt, long j, int i) {
        this.$style = style;
        this.$modifier = modifier;
        this.$text = str;
        this.$overflow = truncateAt;
        this.$color = j;
        this.$$changed = i;
    }

    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // A trailing 0 comes after the updated flags. With $$changed at 2, the OR gives 3 before
        // updateChangedFlags.
        StyledText.StyledText(this.$style, this.$modifier, this.$text, this.$overflow, this.$color, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
        return Unit.INSTANCE;
    }
}
