/*
 * No-argument callback that calls ChatNotificationHandler.loadAvatarAndNotify with the captured
 * channel id, channel and message.
 */
package chat.notifications;

import kotlin.Unit;

import io.getstream.chat.android.models.Channel;
import io.getstream.chat.android.models.Message;

public final class MessageFallbackNotifier implements kotlin.jvm.functions.Function0 {

    public final ChatNotificationHandler handler;
    public final String channelId;
    public final Channel channel;
    public final Message message;

    public MessageFallbackNotifier(
            ChatNotificationHandler handler,
            String channelId,
            Channel channel,
            Message message) {
        this.handler = handler;
        this.channelId = channelId;
        this.channel = channel;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        // Passes null in place of the bitmap, matching MessageBitmapNotifier when it receives no
        // image.
        this.handler.loadAvatarAndNotify(this.channelId, this.channel, this.message, null);
        return Unit.INSTANCE;
    }
}
