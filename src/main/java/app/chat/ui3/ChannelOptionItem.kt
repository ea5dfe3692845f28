package app.chat.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import io.getstream.chat.android.models.Channel

/**
 * One action row of a channel's options ([buildDefaultChannelOptions]): its title, its icon and
 * the two colours of the row, for [channel].
 */
abstract class ChannelOptionItem {
    abstract val channel: Channel

    @Composable
    abstract fun getTitle(): String

    @Composable
    abstract fun getAvatarPainter(): Painter

    /**
     * The icon's tint.
     */
    @Composable
    abstract fun getUnreadCount(): Color

    /**
     * The title's colour.
     */
    @Composable
    abstract fun getLastMessageTime(): Color
}
