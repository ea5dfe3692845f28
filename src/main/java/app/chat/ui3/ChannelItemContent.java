/*
 * Holds the channel, user, click handler, members, ColorFilter2 and Function3 content for
 * ChannelInfoComponents.channelHeader, and repeats that call each time it is invoked with a
 * Composer.
 */
package app.chat.ui3;

import io.getstream.chat.android.models.Channel;
import io.getstream.chat.android.models.User;

import java.util.List;

import functions.Function1;
import functions.Function2;
import functions.Function3;

import graphics.ColorFilter2;

import runtime.Composer;

import flags.DateConverter;

import lang.Unit;

public final class ChannelItemContent implements Function2 {
    public final Channel channel;
    public final Function3 content;
    public final int changed;
    public final List members;
    public final Function1 onClick;
    public final ColorFilter2 shape;
    public final User user;

    public ChannelItemContent(Channel channel, User user, Function1 onClick, List members, ColorFilter2 shape, Function3 content, int changed) {
        this.channel = channel;
        this.user = user;
        this.onClick = onClick;
        this.members = members;
        this.shape = shape;
        this.content = content;
        this.changed = changed;
    }

    @Override // functions.Function2
    public Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The Integer argument is only cast and discarded, so null or another type throws. OR-ing
        // 1 into changed sets its low bit before updateChangedFlags, so 2 becomes 3 while 3 stays
        // 3.
        ChannelInfoComponents.channelHeader(this.channel, this.user, this.onClick, this.members, this.shape, this.content, (Composer) obj, DateConverter.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
