/*
 * Shows a 48 dp channel avatar in a row, only once a user is known, and passes the message list's
 * channel to the callback when tapped.
 */
package app.chat5

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.ui3.ChannelAvatar
import io.getstream.chat.android.compose.viewmodel.messages.MessageListViewModel
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User

@Composable
fun RowScope.ChannelInfoHeader(
    userState: MutableState<User?>,
    listViewModel: MessageListViewModel,
    onChannelChosen: (Channel) -> Unit
) {
    val user = userState.value
    if (user != null) {
        val channel = listViewModel.channel
        ChannelAvatar(channel, userState.value, Modifier.height(48.dp)) {
            // Reads listViewModel.channel again at tap time rather than the value captured above.
            onChannelChosen(listViewModel.channel)
        }
    }
}
