/*
 * Captures the user, modifier, channel, selection flag, ChannelActionListener and members for
 * ChannelInfoComponents.channelActions, and repeats that call when invoked with a Composer.
 */
package app.chat.ui3;

import io.getstream.chat.android.models.Channel;
import io.getstream.chat.android.models.User;

import java.util.List;

import functions.Function2;

import runtime.Composer;

import flags.DateConverter;

import lang.Unit;

public final class ChannelMessageContent implements Function2 {
    public final Channel channel;
    public final int changed;
    public final boolean isSelected;
    public final List members;
    public final androidx.compose.ui.d_2 modifier;
    public final ChannelActionListener style;
    public final User user;

    /**
     * The constructor's channelStyle parameter is stored as style and passed fifth to
     * channelActions.
     */
    public ChannelMessageContent(User user, androidx.compose.ui.d_2 modifier, Channel channel, boolean isSelected, ChannelActionListener channelStyle, List members, int changed) {
        this.user = user;
        this.modifier = modifier;
        this.channel = channel;
        this.isSelected = isSelected;
        this.style = channelStyle;
        this.members = members;
        this.changed = changed;
    }

    @Override // functions.Function2
    public Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The second argument is only cast to Integer, so null or a non-Integer throws. changed |
        // 1 sets bit 0 before updateChangedFlags, so 8 becomes 9.
        ChannelInfoComponents.channelActions(this.user, this.modifier, this.channel, this.isSelected, this.style, this.members, (Composer) obj, DateConverter.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
