package app.ui3;

/**
 * Replays showChips with the captured arguments.
 */
public final class TextWrapper implements Xi.p_2 {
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

    @Override // Xi.p_2
    public final Object invoke(Object composerArg, Object flags) {
        // Bit 1 is set on the changed value, while $$default is passed on unchanged, so
        // omitted-argument handling stays as captured.
        int updatedChanged = F0.l_2.f(this.$$changed | 1);
        b1.a_2 content = this.$content;
        int defaults = this.$$default;
        OverflowChips.showChips(this.$modifier, this.$style, this.$textStyle, this.$styleClose, content, (T0.k_2) composerArg, updatedChanged, defaults);
        return Ki.H_2.a;
    }
}
