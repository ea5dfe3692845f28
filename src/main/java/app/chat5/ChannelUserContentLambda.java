/*
 * One class serves two subtitle composables, picked by kind. Kind 0 calls
 * ChannelListComposables.ChannelSubtitle, and any other kind calls
 * ChannelInfoComponents.channelSubtitle, both with the channel, the user and the flags with bit 0
 * set.
 */
package app.chat5;

import app.chat.ui3.ChannelInfoComponents;
import io.getstream.chat.android.models.Channel;
import io.getstream.chat.android.models.User;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChannelUserContentLambda implements Function2 {
    public final int kind;
    public final Channel channel;
    public final User user;
    public final int changedFlags;

    /**
     * The overloads differ only in parameter order. (Channel, User, int) sets kind 1, which routes
     * to ChannelInfoComponents. (User, Channel, int) sets kind 0, so swapping the arguments
     * changes which composable runs.
     */
    public ChannelUserContentLambda(Channel channel, User user, int changedFlags) {
        this.kind = 1;
        this.channel = channel;
        this.user = user;
        this.changedFlags = changedFlags;
    }

    public ChannelUserContentLambda(User user, Channel channel, int changedFlags) {
        this.kind = 0;
        this.user = user;
        this.channel = channel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T0.k_2 composer = (T0.k_2) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                ChannelListComposables.ChannelSubtitle(
                        F0.l_2.f(changedFlags | 1), composer, channel, user);
                return Unit.INSTANCE;
            default:
                ChannelInfoComponents.channelSubtitle(
                        F0.l_2.f(changedFlags | 1), composer, channel, user);
                return Unit.INSTANCE;
        }
    }
}
