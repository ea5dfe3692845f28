/*
 * Renders the add-members dialog for a navigation destination when the shared UI state holds a
 * ManageMembersAction; any other state draws nothing. It remembers a MembersSelectionHandler built
 * from the action handler and that action. It also remembers a navigation action toward channel
 * info, then passes both to AddMembersDialog with the current member set.
 */
package app.chat5

import android.content.Context
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import flow.ChannelFlow
import io.getstream.chat.android.models.Channel
import kotlinx.coroutines.CoroutineScope
import app.chat.ui3.ChannelStateProvider
import app.chat.ui3.ManageMembersAction

class ChannelListContent2(
    val colors: ColorScheme,
    val uiState: MutableState<ChannelStateProvider>,
    val selectionState: MutableState<ChannelSelection?>,
    val membersState: MutableState<Set<String>>,
    val context: Context,
    val actions: ChannelActionHandler,
    val chatFilter: ChatActivityViewModel,
    val navController: NavController,
    val scope: CoroutineScope,
    val activeChannel: ChannelFlow<Channel?>,
    val pendingChannel: ChannelFlow<Channel?>,
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // Read once into a local so the when can smart-cast it, which a MutableState value cannot
        // be directly.
        val s = uiState.value
        when (s) {
            is ManageMembersAction -> {
                val channel = s

                // The handler is rebuilt whenever any key changes, such as a new action instance.
                val handler = remember(
                    actions, channel, selectionState, chatFilter,
                    activeChannel, pendingChannel, colors, context, scope
                ) {
                    MembersSelectionHandler(actions, channel)
                }
                val navAction = remember(
                    navController,
                    chatFilter,
                    actions
                ) { openChannelInfoAction(navController, actions) }
                // Reading membersState.value here makes this recompose when the member set
                // changes.
                AddMembersDialog(
                    handler = handler,
                    openChannelInfo = navAction,
                    mode = null,
                    models = membersState.value
                )
            }
        }
    }
}
