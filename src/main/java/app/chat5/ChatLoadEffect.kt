package app.chat5

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
class ChatLoadEffect(
    private val scaffoldState: BottomSheetScaffoldState,
    private val uiState: MutableState<ChannelSelection?>
) {
    /**
     * Expands the sheet while a channel is selected and collapses it when none is. Suspends
     * until that call returns.
     */
    suspend fun run() {
        if (uiState.value != null) {
            scaffoldState.bottomSheetState.expand()
        } else {
            scaffoldState.bottomSheetState.partialExpand()
        }
    }
}
