/*
 * Implements the NavGraphBuilder builder function type, so an instance can go wherever a
 * graph-building lambda is expected. Invoking it registers one destination,
 * dual_pane_message_list, whose content receives the constructor's callbacks, channel id and
 * message.
 */
package app.chat5

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

class DualPaneNavGraph(
    private val onMessageSelected: (Message) -> Unit,
    private val onUserSelected: (User) -> Unit,
    private val onNavigateUp: () -> Unit,
    private val channelId: String,
    private val message: Message
) : (NavGraphBuilder) -> Unit {
    override fun invoke(navGraphBuilder: NavGraphBuilder) = with(navGraphBuilder) {
        composable( "dual_pane_message_list" ) {
            ChannelListComposable(
                onChannelClick = onMessageSelected,
                threadId = channelId,
                onTextClick = onUserSelected,
                message = message,
                onDismiss = onNavigateUp
            )
        }
    }
}
