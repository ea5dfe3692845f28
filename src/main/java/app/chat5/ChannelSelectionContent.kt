/*
 * Renders a navigation destination that shows LeaveChannelDialog only while the channel state
 * holds a LeaveChannelAction. Dismissing runs a ProfilePhotoAction built with 1, the navigator and
 * the handler. Confirming runs a ChannelSelectionAction, which leaves the channel and returns to
 * the selection route.
 */
package app.chat5

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import app.chat.ui3.ChannelStateProvider
import app.chat.ui3.LeaveChannelAction
import app.chat.ui3.LeaveChannelDialog
import io.getstream.chat.android.models.Channel
import kotlinx.coroutines.CoroutineScope

internal class ChannelSelectionContent(
    private val theme: SnackbarHostState,
    private val channelState: State<ChannelStateProvider?>,
    private val loadingState: State<Boolean>,
    private val errorState: State<String?>,
    private val context: Context,
    private val viewModel: ChannelActionHandler,
    private val stateHolder: ChannelListViewModel,
    private val navigator: NavHostController,
    private val scopeHolder: CoroutineScope,
    private val selectedChannelFlow: LazyPagingItems<Channel>,
    private val pendingChannelFlow: LazyPagingItems<Channel>
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(p1: NavBackStackEntry) {
        // A null value or any other provider type fails the safe cast, so nothing is drawn.
        val mutableState = channelState.value as? LeaveChannelAction
        if (mutableState != null) {
            // This callback is rebuilt only when the navigator, state holder or handler changes.
            val action = remember(navigator, stateHolder, viewModel) {
                ProfilePhotoAction(1, navigator, viewModel)
            }
            // The action itself is among the keys, so a new dialog action rebuilds this callback
            // and it never leaves a stale channel.
            val nav = remember(
                scopeHolder,
                stateHolder,
                loadingState,
                selectedChannelFlow,
                pendingChannelFlow,
                theme,
                context,
                errorState,
                viewModel,
                mutableState,
                navigator
            ) {
                ChannelSelectionAction(viewModel, mutableState, navigator)
            }
            // The same action object feeds both the dialog content and the leave callback, so both
            // refer to one channel.
            LeaveChannelDialog(
                onDismiss = { action() },
                onLeaveChannel = nav,
                action = mutableState
            )
        }
    }
}
