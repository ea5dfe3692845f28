/*
 * Draws the channel list body: a NavHost built from ChatNavGraph, with two overlays driven by
 * shared MutableState. While selectedChannelState holds a channel, a back handler and a
 * full-screen scrim both call actions.clearSelection(). While showLeaveDialog is true, a
 * confirmation dialog runs LeaveChannelConfirmAction on confirm and resets the flag on dismiss.
 * Callers change what is shown only by writing these states, which triggers recomposition.
 */
package app.chat5

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.zIndex
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.paging.compose.LazyPagingItems
import app.alert.ActionDialog
import app.dialog.DialogButton
import io.getstream.chat.android.models.Channel
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChannelListContent3(
    contentPadding: PaddingValues,
    selectedChannelState: MutableState<ChannelSelection?>,
    viewModel: ChatActivityViewModel,
    actions: ChannelActionHandler,
    scope: CoroutineScope,
    scaffoldState: BottomSheetScaffoldState,
    context: Context,
    showLeaveDialog: MutableState<Boolean>,
    navController: NavHostController,
    showArchived: Boolean,
    onSelectChannel: MutableState<(Channel) -> Unit>,
    onLongPressChannel: MutableState<(Channel) -> Unit>,
    channelsState: LazyPagingItems<Channel>,
    channelsStateAlt: LazyPagingItems<Channel>,
    searchState: MutableState<*>,
    selectedState: MutableState<*>,
    onRetry: () -> Unit,
    unreadState: MutableState<Boolean>,
    mutedState: MutableState<*>,
    startDestinationProvider: MutableState<(Boolean) -> String>
) {
    val selectedChannel = selectedChannelState.value
    if (selectedChannel != null) {
        // The back handler and the scrim share this behaviour. remember keeps the same lambda
        // across recompositions until one of the keys changes.
        val onBack = remember(selectedChannelState, viewModel, actions) { { actions.clearSelection() } }
        // This is registered only while a selection exists, so a back press first clears the
        // selection. Once the selection is null the handler leaves composition and back works as
        // usual.
        BackHandler(onBack = onBack)
        // Scrim above the content while a channel is selected
        val scrimModifier = Modifier.fillMaxSize()
            .zIndex(1f)
            .background(BottomSheetDefaults.ScrimColor)
        val onScrimClick = remember(selectedChannelState, viewModel, actions) { { actions.clearSelection() } }
        // zIndex 1 puts the scrim above siblings that keep the default z-index, so taps reach the
        // clear-selection lambda instead of the list beneath.
        Box(scrimModifier.clickable(onClick = onScrimClick))
    }

    val dialogVisible = showLeaveDialog.value
    if (dialogVisible) {
        val dialogTitle = stringResource(2132019176)
        val confirmLabel = stringResource(2132019177)

        // Keyed on every value the action captures, so a new action is built whenever one of them
        // changes.
        val onConfirm = remember(scope, viewModel, scaffoldState, context, showLeaveDialog, actions) {
            LeaveChannelConfirmAction(scope, viewModel, scaffoldState, context, showLeaveDialog, actions)
        }
        val confirmButton = DialogButton(confirmLabel, onConfirm)
        val dismissLabel = stringResource(2132017427)
        val onDismiss = remember(showLeaveDialog) { { showLeaveDialog.value = false } }
        val dismissButton = DialogButton(dismissLabel, onDismiss)
        // Passed as the dialog's dismiss request. Like the dismiss button, it only sets the flag
        // to false, and the dialog disappears on the next recomposition.
        val onDismissRequest = remember(showLeaveDialog) { { showLeaveDialog.value = false } }

        ActionDialog(dialogTitle, null, onDismissRequest, confirmButton, dismissButton, null)
    }

    val getStartDestination = startDestinationProvider.value
    // Read on every recomposition, so toggling showArchived or replacing the provider changes the
    // start destination given to NavHost.
    val startDestination = getStartDestination(showArchived)
    val modifier = Modifier.padding(contentPadding)

    // The graph builder is rebuilt only when one of these inputs changes; otherwise NavHost
    // receives the same builder instance.
    val builder = remember(
        onSelectChannel, onLongPressChannel, channelsState, channelsStateAlt, searchState,
        selectedChannelState, viewModel, navController, selectedState, onRetry, unreadState,
        mutedState, scope, scaffoldState, context, actions
    ) {
        ChatNavGraph(
            channelsState, channelsStateAlt, selectedChannelState, viewModel, navController, onRetry,
            onSelectChannel, onLongPressChannel, searchState, selectedState, unreadState, mutedState,
            scope, scaffoldState, context, actions
        )
    }

    NavHost(navController, startDestination, modifier, builder = builder)
}
