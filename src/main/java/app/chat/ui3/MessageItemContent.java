/*
 * Holds the channel, user, modifier, ColorFilter2, two ContentScale values, a loading flag and a
 * click handler for ChannelAvatarKt.ChannelAvatar. It replays that call whenever it is invoked
 * with a Composer. It carries two separate flag ints.
 */
package app.chat.ui3;

import io.getstream.chat.android.models.Channel;
import io.getstream.chat.android.models.User;

import functions.Function0;
import functions.Function2;

import graphics.ColorFilter2;

import layout.ContentScale;

import runtime.Composer;

import flags.DateConverter;

import lang.Unit;

public final class MessageItemContent implements Function2 {
    public final int changed;
    /**
     * Passed to ChannelAvatar exactly as given, unlike changed, which gets its low bit set.
     */
    public final int changedFlags;
    public final Channel channel;
    public final ColorFilter2 color;
    public final ContentScale font;
    public final ContentScale labelStyle;
    public final boolean loading;
    public final Function0 onClick;
    public final androidx.compose.ui.d_2 size;
    public final User user;

    public MessageItemContent(Channel channel, User user, androidx.compose.ui.d_2 size, ColorFilter2 color, ContentScale font, ContentScale labelStyle, boolean loading, Function0 onClick, int changed, int changedFlags) {
        this.channel = channel;
        this.user = user;
        this.size = size;
        this.color = color;
        this.font = font;
        this.labelStyle = labelStyle;
        this.loading = loading;
        this.onClick = onClick;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override // functions.Function2
    public Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The second argument is cast to Integer and discarded, so null or a non-Integer throws.
        // Only the first flag word goes through changed | 1 and updateChangedFlags; for example,
        // 12 becomes 13 while changedFlags is passed through as it is.
        ChannelAvatarKt.ChannelAvatar(this.channel, this.user, this.size, this.color, this.font, this.labelStyle, this.loading, this.onClick, (Composer) obj, DateConverter.updateChangedFlags(this.changed | 1), this.changedFlags);
        return Unit.INSTANCE;
    }
}
