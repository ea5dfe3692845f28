/*
 * Callback that receives a Bitmap and hands it to ChatNotificationHandler.loadAvatarAndNotify,
 * along with the captured channel id, channel and message.
 */
package chat.notifications;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import android.graphics.Bitmap;

import io.getstream.chat.android.models.Channel;
import io.getstream.chat.android.models.Message;

public final class MessageBitmapNotifier implements Function1 {

    public final ChatNotificationHandler handler;
    public final String channelId;
    public final Channel channel;
    public final Message message;

    public MessageBitmapNotifier(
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
    public final Object invoke(Object obj) {
        // The bitmap may be null and is passed on unchanged. Any null handling happens in
        // loadAvatarAndNotify.
        Bitmap bitmap = (Bitmap) obj;
        this.handler.loadAvatarAndNotify(this.channelId, this.channel, this.message, bitmap);
        return Unit.INSTANCE;
    }
}
