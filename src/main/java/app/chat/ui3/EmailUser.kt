/*
 * Supplies fixed row visuals for one wrapped channel: a user drawable, a hard-coded title string
 * id, and theme colors, with low emphasis returned from getUnreadCount and high emphasis from
 * getLastMessageTime. None of the overrides read the channel itself.
 */
package app.chat.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import com.solbetor.hcssmobile.R
import io.getstream.chat.android.models.Channel

internal data class EmailUser(
    override val channel: Channel,
) : ChannelStateProvider() {

    @Composable
    override fun getUnreadCount(): Color {
        return ChatTheme.colors.textLowEmphasis
    }

    @Composable
    override fun getAvatarPainter(): Painter {
        return painterResource(id = R.drawable.stream_compose_ic_user)
    }

    @Composable
    override fun getTitle(): String {
        return stringResource(2132017972)
    }

    @Composable
    override fun getLastMessageTime(): Color {
        return ChatTheme.colors.textHighEmphasis
    }
}
