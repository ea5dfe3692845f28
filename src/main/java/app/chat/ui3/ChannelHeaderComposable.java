/*
 * Captures every argument of a ChannelAvatarKt.Avatar call, plus its three flag ints, so that
 * Compose can rerun the call through invoke. The constructor stores the arguments, and invoke
 * replays them in the same order they were received.
 */
package app.chat.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChannelHeaderComposable implements Function2<Composer, Integer, Unit> {
    public final m1.W_2 $colors;
    public final boolean $enabled;
    public final boolean $readOnly;
    public final boolean $visible;
    public final androidx.compose.ui.d_2 $modifier;
    public final String $text;
    public final String $title;
    public final String $subtitle;
    public final Function0<Unit> $onClick;
    public final M1.H_2 $textStyle;
    public final long $containerColor;
    public final String $placeholder;
    public final int $$dirty;
    public final int $$default;
    public final int $$changed;


    // Restarts the Avatar composable with the captured arguments
    @Override
    public final Unit invoke(Composer composer, Integer i) {
        // The Integer argument is not used. $$changed gets its lowest bit set before
        // updateChangedFlags, $$dirty goes through updateChangedFlags as it is, and $$default is
        // passed unchanged.
        ChannelAvatarKt.Avatar(this.$modifier, this.$title, this.$subtitle, this.$text, this.$placeholder, this.$onClick, this.$textStyle, this.$colors, this.$enabled, this.$readOnly, this.$containerColor, this.$visible, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$dirty), this.$$default);
        return Unit.INSTANCE;
    }

    /**
     * Parameter order matches the Avatar call. z becomes $enabled, z2 becomes $readOnly, i becomes
     * $$changed, changedFlags becomes $$dirty and defaultFlags becomes $$default, so swapping any
     * of these changes which values and flags Avatar receives.
     */
    public ChannelHeaderComposable(androidx.compose.ui.d_2 modifier, String title, String subtitle, String text, String placeholder, Function0<Unit> onClick, M1.H_2 textStyle, m1.W_2 colors, boolean z, boolean z2, long containerColor, boolean visible, int i, int changedFlags, int defaultFlags) {
        this.$modifier = modifier;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$text = text;
        this.$placeholder = placeholder;
        this.$onClick = onClick;
        this.$textStyle = textStyle;
        this.$colors = colors;
        this.$enabled = z;
        this.$readOnly = z2;
        this.$containerColor = containerColor;
        this.$visible = visible;
        this.$$changed = i;
        this.$$dirty = changedFlags;
        this.$$default = defaultFlags;
    }

}
