package app.chat5

import android.content.Context
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState
import com.solbetor.hcssmobile.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The leave dialog's confirm: hides the dialog and leaves the selected (pending) channel; a
 * failure is shown in the scaffold's snackbar.
 */
@OptIn(ExperimentalMaterial3Api::class)
class LeaveChannelConfirmAction(
    private val scope: CoroutineScope,
    private val viewModel: ChatActivityViewModel,
    private val scaffoldState: BottomSheetScaffoldState,
    private val context: Context,
    private val showLeaveDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showLeaveDialog.value = false
        val channel = viewModel.pendingChannel.value ?: return
        scope.launch {
            if (viewModel.leaveChannel(channel).await()) {
                if (viewModel.channelCidState.value == channel.cid) {
                    viewModel.channelCidState.value = null
                }
                viewModel.clearPending()
            } else {
                scaffoldState.snackbarHostState.showSnackbar(context.getString(R.string.chat_error_generic))
            }
        }
    }
}
