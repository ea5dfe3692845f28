/*
 * Callback run with a Bitmap, which may be null, that picks a notification icon and posts the
 * notification through ChatNotificationHandler.showNotification. Every other value it needs is
 * captured at construction and passed through unchanged.
 */
package chat.notifications;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import android.graphics.Bitmap;

import androidx.core.graphics.drawable.IconCompat;

import io.getstream.chat.android.models.Channel;
import io.getstream.chat.android.models.Message;

public final class ChannelBitmapNotifier implements Function1 {

    public final ChatNotificationHandler handler;
    public final String channelId;
    /**
     * Used with channelId only to build the fallback icon when no bitmap arrives.
     */
    public final long key;
    public final int notificationId;
    public final Channel channel;
    public final Message message;
    public final String title;
    /**
     * Passed to showNotification as its last argument, separate from the icon chosen in invoke.
     */
    public final Bitmap avatar;

    public ChannelBitmapNotifier(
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
    public final Object invoke(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        ChatNotificationHandler chatNotificationHandler = this.handler;
        IconCompat icon;
        // A null bitmap means no image was delivered, so the icon comes from createAvatarIcon
        // using key and channelId. The captured avatar is still passed separately either way.
        if (bitmap != null) {
            icon = IconCompat.createWithBitmap(bitmap);
        } else {
            icon = chatNotificationHandler.createAvatarIcon(this.key, this.channelId);
        }
        chatNotificationHandler.showNotification(
                this.notificationId, this.channel, this.message, this.title, icon, this.avatar);
        // Returns Unit because Function1 must return an object.
        return Unit.INSTANCE;
    }
}
