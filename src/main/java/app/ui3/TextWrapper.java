package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * Replays showChips with the captured arguments.
 */
public final class TextWrapper implements Function2 {
    public final b1.a_2 $content;
    public final int $$changed;
    public final int $$default;
    public final androidx.compose.ui.d_2 $modifier;
    public final long $style;
    public final long $styleClose;
    public final M1.H_2 $textStyle;

    public TextWrapper(androidx.compose.ui.d_2 modifier, long style, M1.H_2 textStyle, long styleClose, b1.a_2 content, int changed, int defaults) {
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
        // Bit 1 is set on the changed value, while $$default is passed on unchanged, so
        // omitted-argument handling stays as captured.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        b1.a_2 content = this.$content;
        int defaults = this.$$default;
        OverflowChips.showChips(this.$modifier, this.$style, this.$textStyle, this.$styleClose, content, (Composer) composerArg, updatedChanged, defaults);
        return Unit.INSTANCE;
    }
}
