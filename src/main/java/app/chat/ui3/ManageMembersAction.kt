/*
 * Describes the manage-members action for a channel through the same ChannelStateProvider
 * overrides as LeaveChannelAction. Every lookup is a fixed resource or theme color, so every
 * override must run inside composition.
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

/**
 * The title is the same for every channel type. Unlike LeaveChannelAction, it never looks at
 * channel.type.
 */
data class ManageMembersAction(override val channel: Channel) : ChannelStateProvider() {
  @Composable
  override fun getTitle(): String {
    return stringResource(id = R.string.manage_members)
  }

  @Composable
  override fun getAvatarPainter(): Painter {
    return painterResource(id = R.drawable.ic_user_plus)
  }

  /**
   * These are the same two theme colors LeaveChannelAction returns, declared in the opposite
   * order. Override order has no effect on which color each method gives.
   */
  @Composable
  override fun getUnreadCount(): Color {
    return ChatTheme.colors.textLowEmphasis
  }

  @Composable
  override fun getLastMessageTime(): Color {
    return ChatTheme.colors.textHighEmphasis
  }
}
