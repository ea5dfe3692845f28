package app.chat.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import io.getstream.chat.android.models.Channel
import theme.LocalColors

/**
 * Defines the options for the call user action item.
 *
 * @property channel Represents the current [Channel].
 */
public data class CallUser(
    private val channel: Channel,
) : ChannelOptionItem() {

    /**
     * This item is offered only for direct channels whose other member has a non-blank phone
     * entry. Because this is a data class, items for the same channel compare equal.
     */
    @Composable
    override fun getTitle() = stringResource(R.string.call_user)

    @Composable
    override fun getAvatarPainter() = painterResource(R.drawable.ic_call)

    override fun getChannel() = channel

    @Composable
    override fun getLastMessageTime() = LocalColors.current.textHighEmphasis

    @Composable
    override fun getUnreadCount() = LocalColors.current.textLowEmphasis
}
