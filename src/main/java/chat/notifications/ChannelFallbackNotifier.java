/*
 * No-argument callback that posts a notification without any loaded image. It always builds the
 * icon with createAvatarIcon from key and channelId. It then calls showNotification with the
 * captured channel, message, title and avatar.
 */
package chat.notifications;

import kotlin.Unit;

import android.graphics.Bitmap;

import androidx.core.graphics.drawable.IconCompat;

import io.getstream.chat.android.models.Channel;
import io.getstream.chat.android.models.Message;

public final class ChannelFallbackNotifier implements kotlin.jvm.functions.Function0 {

    public final ChatNotificationHandler handler;
    public final String channelId;
    /**
     * Together with channelId, this is the only input to the icon built in invoke.
     */
    public final long key;
    public final int notificationId;
    public final Channel channel;
    public final Message message;
    public final String title;
    public final Bitmap avatar;

    public ChannelFallbackNotifier(
            ChatNotificationHandler handler,
            String channelId,
            long key,
            int notificationId,
            Channel channel,
            Message message,
            String title,
            Bitmap avatar) {
        this.handler = handler;
        this.channelId = channelId;
        this.key = key;
        this.notificationId = notificationId;
        this.channel = channel;
        this.message = message;
        this.title = title;
        this.avatar = avatar;
    }

    @Override
    public final Object invoke() {
        ChatNotificationHandler chatNotificationHandler = this.handler;
        // No bitmap is available on this path, so the icon always matches the null-bitmap case of
        // ChannelBitmapNotifier.
        IconCompat icon = chatNotificationHandler.createAvatarIcon(this.key, this.channelId);
        chatNotificationHandler.showNotification(
                this.notificationId, this.channel, this.message, this.title, icon, this.avatar);
        // Returns Unit because Function0 must return an object.
        return Unit.INSTANCE;
    }
}
