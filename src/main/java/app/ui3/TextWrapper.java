/*
 * Restart entry for OverflowChips.showChips: it captures one call's modifier, two long style
 * values, text style, content lambda and flag words, and replays that call when the composer
 * restarts it.
 */
package app.ui3;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class TextWrapper implements Function2 {
    public final ComposableLambdaImpl $content;
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;
    public final long $style;
    public final long $styleClose;
    public final M1.H_2 $textStyle;

    public TextWrapper(Modifier modifier, long style, M1.H_2 textStyle, long styleClose, ComposableLambdaImpl content, int changed, int defaults) {
        this.$modifier = modifier;
        this.$style = style;
        this.$textStyle = textStyle;
        this.$styleClose = styleClose;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object flags) {
        // Only the changed word is adjusted, by setting its lowest bit and passing it through
        // updateChangedFlags; the flags argument from the restart is ignored.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ComposableLambdaImpl content = this.$content;
        int defaults = this.$$default;
        // $$default is passed through unchanged, so parameters that used their defaults in the
        // first call use them again.
        OverflowChips.showChips(this.$modifier, this.$style, this.$textStyle, this.$styleClose, content, (Composer) composerArg, updatedChanged, defaults);
        return Unit.INSTANCE;
    }
}
