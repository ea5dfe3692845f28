/*
 * Describes the unmute option that the channel menu shows in place of mute when the channel is
 * muted. Its title depends on the channel type, its icon is an outlined volume-up vector, and its
 * two text colours come from the chat theme.
 */
package app.chat.ui3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.VolumeUp
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import io.getstream.chat.android.models.Channel
import app.chat.model.ChannelType
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import com.solbetor.hcssmobile.R

/**
 * Defines the options for the channel unmute action item.
 *
 * @property channel Represents the current [Channel].
 */
public data class UnmuteChannel(
    override val channel: Channel,
) : ChannelStateProvider() {

    /**
     * Topic and group channels get their own strings. Any other type, including direct, falls
     * through to the generic unmute string.
     */
    @Composable
    override fun getTitle() = if (channel.type == ChannelType.TOPIC.text) {
        stringResource(R.string.channel_topic_unmute)
    } else if (channel.type == ChannelType.GROUP.text) {
        stringResource(R.string.channel_group_unmute)
    } else {
        stringResource(R.string.channel_unmute)
    }

    /**
     * rememberVectorPainter keeps the same painter across recompositions at this call site.
     */
    @Composable
    override fun getAvatarPainter() = rememberVectorPainter(Icons.Outlined.VolumeUp)

    @Composable
    override fun getLastMessageTime() = ChatTheme.colors.textHighEmphasis

    @Composable
    override fun getUnreadCount() = ChatTheme.colors.textLowEmphasis
}
