/*
 * Compose restart callback that stores the arguments of a ChannelAvatarKt.AvatarImage call and
 * repeats that call, with the stored changed flags, each time it is invoked.
 */
package app.chat.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChannelItemComposable implements Function2<Composer, Integer, Unit> {

    public final boolean $muted;

    public final int $$changed;

    public final m1.W_2 $colors;

    public final androidx.compose.ui.d_2 $modifier;

    public final M1.H_2 $onClick;

    public final String $channelId;

    public final long $lastAccessTime;

    public final long $unreadCount;

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer num) {
        // The boxed overload unboxes the Integer, delegates to the int overload and then returns
        // Unit.
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Arguments are replayed in constructor order. The incoming int is unused, and $$changed
        // gets its lowest bit set before updateChangedFlags.
        ChannelAvatarKt.AvatarImage(this.$channelId, this.$lastAccessTime, this.$modifier, this.$onClick, this.$colors, this.$unreadCount, this.$muted, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }

    public ChannelItemComposable(String channelId, long lastAccessTime, androidx.compose.ui.d_2 modifier, M1.H_2 onClick, m1.W_2 colors, long unreadCount, boolean muted, int i) {
        this.$channelId = channelId;
        this.$lastAccessTime = lastAccessTime;
        this.$modifier = modifier;
        this.$onClick = onClick;
        this.$colors = colors;
        this.$unreadCount = unreadCount;
        this.$muted = muted;
        this.$$changed = i;
    }

}
