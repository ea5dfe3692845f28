package app.chat.ui3;

import androidx.compose.runtime.Composer;

import io.getstream.chat.android.models.Channel;

/**
 * Per-channel values. Every getter except getChannel takes a Composer, so it can only be called
 * where one is available.
 */
public abstract class ChannelStateProvider {
    public abstract Channel getChannel();

    public abstract long getUnreadCount(Composer composer);

    public abstract q1.b_2 getAvatarPainter(Composer composer);

    public abstract String getTitle(Composer composer);
    public abstract long getLastMessageTime(Composer composer);

}
