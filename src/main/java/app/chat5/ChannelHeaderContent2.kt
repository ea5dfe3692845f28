/*
 * Builds a chat screen's header row from the message list's channel and typing users plus the
 * current user and connection state; reading both MutableState values here makes the header
 * recompose when either changes.
 */
package app.chat5

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import io.getstream.chat.android.compose.viewmodel.messages.MessageListViewModel
import io.getstream.chat.android.models.ConnectionState
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.common.state.messages.MessageMode
import app.chat.ui3.ChannelHeader

@Composable
fun RowScope.ChannelHeaderContent2(
    listViewModel: MessageListViewModel,
    messageMode: MessageMode,
    userState: MutableState<User?>,
    connectionState: MutableState<ConnectionState>
) {
    val channel = listViewModel.channel
    val typingUsers = listViewModel.typingUsers
    // weight(1f, true) gives the header the row's leftover width.
    ChannelHeader(channel, userState.value, connectionState.value, Modifier.weight(1.0f, true), typingUsers, messageMode, null)
}
