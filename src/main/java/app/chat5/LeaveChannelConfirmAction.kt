package app.chat5

import android.content.Context
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * The leave dialog's confirm: hides the dialog and leaves the selected (pending) channel through
 * the screen's channel actions, which refresh both channel lists and clear the selection (a
 * failure is shown in the scaffold's snackbar).
 */
@OptIn(ExperimentalMaterial3Api::class)
class LeaveChannelConfirmAction(
    private val scope: CoroutineScope,
    private val viewModel: ChatActivityViewModel,
    private val scaffoldState: BottomSheetScaffoldState,
    private val context: Context,
    private val showLeaveDialog: MutableState<Boolean>,
    private val actions: ChannelActionHandler,
) : () -> Unit {
    override fun invoke() {
        showLeaveDialog.value = false
        val channel = viewModel.pendingChannel.value ?: return
        actions.leaveChannel(channel)
    }
}
