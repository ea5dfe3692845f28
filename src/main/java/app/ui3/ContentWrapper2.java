/*
 * Restart entry for ActionButtons.SecondaryTextButton: it keeps one call's content, style, text
 * style and changed flags, and replays that call each time the composer re-invokes it.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ContentWrapper2 implements Function2 {
    public final Function0 $content;
    public final long $style;
    public final M1.H_2 $textStyle;
    public final int $$changed;

    public ContentWrapper2(Function0 content, long style, M1.H_2 textStyle, int changed) {
        this.$content = content;
        this.$style = style;
        this.$textStyle = textStyle;
        this.$$changed = changed;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object flags) {
        // The flags argument passed in is ignored; the saved flags get their lowest bit set and go
        // through updateChangedFlags before the call.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        long style = this.$style;
        M1.H_2 textStyle = this.$textStyle;
        ActionButtons.SecondaryTextButton(this.$content, style, textStyle, (Composer) composerArg, updatedChanged);
        return Unit.INSTANCE;
    }
}
