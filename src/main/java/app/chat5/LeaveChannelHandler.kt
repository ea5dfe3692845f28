/*
 * Carries out a confirmed leave of one channel. onConfirmLeave suspends until the view model's
 * leave result arrives. On success it clears the view model's channel cid if the channel left is
 * the active one, then refreshes both paging lists. On failure it shows a generic error snackbar.
 */
package app.chat5

import android.content.Context
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import com.solbetor.hcssmobile.R
import io.getstream.chat.android.models.Channel

@OptIn(ExperimentalMaterial3Api::class)
class LeaveChannelHandler(
    private val viewModel: ChatActivityViewModel,
    private val channel: Channel,
    private val channelsState: LazyPagingItems<Channel>,
    private val channelsStateAlt: LazyPagingItems<Channel>,
    private val scaffoldState: BottomSheetScaffoldState,
    private val context: Context,
    private val actions: ChannelActionHandler,
    private val activeCidState: MutableState<String?>,
) {
    suspend fun onConfirmLeave() {
        val success = viewModel.leaveChannel(channel).await()

        if (success) {
            if (activeCidState.value == channel.cid) {
                viewModel.channelCidState.value = null
            }
            arrayOf(channelsState, channelsStateAlt).forEach { it.refresh() }
        } else {
            scaffoldState.snackbarHostState.showSnackbar(context.getString(R.string.chat_error_generic))
        }

        // Runs on both paths. On failure it runs only after showSnackbar returns, which is once
        // the snackbar is dismissed or times out.
        actions.clearSelection()
    }
}
