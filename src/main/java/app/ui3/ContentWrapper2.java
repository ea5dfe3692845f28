package app.ui3;

/**
 * Forwards the captured arguments to SecondaryTextButton; the flags argument is ignored.
 */
public final class ContentWrapper2 implements Xi.p_2 {
    public final Xi.a_2 $content;
    public final long $style;
    public final M1.H_2 $textStyle;
    public final int $$changed;

    public ContentWrapper2(Xi.a_2 content, long style, M1.H_2 textStyle, int changed) {
        this.$content = content;
        this.$style = style;
        this.$textStyle = textStyle;
        this.$$changed = changed;
    }

    @Override // Xi.p_2
    public final Object invoke(Object composerArg, Object flags) {
        // Bit 1 is always set on the captured value before it is passed along.
        int updatedChanged = F0.l_2.f(this.$$changed | 1);
        long style = this.$style;
        M1.H_2 textStyle = this.$textStyle;
        ActionButtons.SecondaryTextButton(this.$content, style, textStyle, (T0.k_2) composerArg, updatedChanged);
        return Ki.H_2.a;
    }
}
