/*
 * Describes the call option that the channel menu adds for a direct channel when the other member
 * has a phone number. It supplies a localized title, a call icon painter and two text colours from
 * the chat theme, all read during composition.
 */
package app.chat.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import com.solbetor.hcssmobile.R

/**
 * Defines the options for the call user action item.
 *
 * @property channel Represents the current [Channel].
 */
public data class CallUser(
    override val channel: Channel,
) : ChannelStateProvider() {

    @Composable
    override fun getTitle() = stringResource(R.string.call_user)

    @Composable
    override fun getAvatarPainter() = painterResource(R.drawable.ic_call)

    /**
     * Returns the theme's high-emphasis text colour.
     */
    @Composable
    override fun getLastMessageTime() = ChatTheme.colors.textHighEmphasis

    @Composable
    override fun getUnreadCount() = ChatTheme.colors.textLowEmphasis
}
