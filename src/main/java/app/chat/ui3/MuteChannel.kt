/*
 * Supplies the muted look of a channel row: low-emphasis unread color, a volume-off icon,
 * high-emphasis time color and a title chosen by channel type.
 */
package app.chat.ui3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.VolumeOff
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import app.chat.model.ChannelType
import com.solbetor.hcssmobile.R
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.models.Channel

internal data class MuteChannel(override val channel: Channel) : ChannelStateProvider() {

    @Composable
    override fun getUnreadCount(): Color {
        val unreadCount = ChatTheme.colors.textLowEmphasis
        return unreadCount
    }

    @Composable
    override fun getAvatarPainter(): Painter {
        // The painter is built with rememberVectorPainter, so it is kept across recompositions.
        val rememberIconPainter = rememberVectorPainter(Icons.Outlined.VolumeOff)
        return rememberIconPainter
    }

    @Composable
    override fun getTitle(): String {
        val type = channel.type
        // The type is compared with each ChannelType text value in turn. Any type that matches
        // neither TOPIC nor GROUP, including an unknown one, gets the private chat name. For
        // example, a type equal to ChannelType.GROUP.text yields app_group_channel_name.
        val title = when (type) {
            ChannelType.TOPIC.text -> {
                stringResource(R.string.app_topic_channel_name)
            }

            ChannelType.GROUP.text -> {
                stringResource(R.string.app_group_channel_name)
            }

            else -> {
                stringResource(R.string.app_private_chat_name)
            }
        }
        return title
    }

    @Composable
    override fun getLastMessageTime(): Color {
        val lastMessageTime = ChatTheme.colors.textHighEmphasis
        return lastMessageTime
    }
}
