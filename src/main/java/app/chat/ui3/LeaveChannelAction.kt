/*
 * Describes a leave action for one channel as a ChannelStateProvider. Each override resolves a
 * string, a drawable or a ChatTheme color, so each one must be called from inside composition.
 */
package app.chat.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.chat.model.ChannelType
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import com.solbetor.hcssmobile.R
import io.getstream.chat.android.models.Channel

data class LeaveChannelAction(override val channel: Channel) : ChannelStateProvider() {
  @Composable
  override fun getTitle(): String {
    // Topic channels are recognised by matching channel.type against ChannelType.TOPIC.text. Any
    // other type, including an unknown one, gets the channel wording.
    return stringResource(
      if (channel.type == ChannelType.TOPIC.text) R.string.danger_zone_leave_topic
      else R.string.danger_zone_leave_channel
    )
  }

  @Composable
  override fun getAvatarPainter(): Painter {
    return painterResource(R.drawable.ic_arrow_right_from_bracket)
  }

  /**
   * Uses high emphasis here and low emphasis in getUnreadCount, the same pair ManageMembersAction
   * returns.
   */
  @Composable
  override fun getLastMessageTime(): Color {
    return ChatTheme.colors.textHighEmphasis
  }

  @Composable
  override fun getUnreadCount(): Color {
    return ChatTheme.colors.textLowEmphasis
  }
}
