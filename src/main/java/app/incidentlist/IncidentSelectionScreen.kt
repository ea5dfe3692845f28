package app.incidentlist

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.incidents.selection.IncidentScreen
import app.incidents.selection.IncidentSelectionViewModel
import app.injection.CallbackAction
import app.injection.DispatchingCallback
import app.injection.IncidentCloseAction

/**
 * The start screen of the incidents graph: the user's incidents, from which one is opened
 * ([onIncidentSelected], with its id), a new one started ([onNewIncident]) or the activity left
 * ([onIncidentClose]). Its view model comes from the graph's back-stack entry.
 */
@Composable
fun IncidentSelectionScreen(
    onIncidentClose: IncidentCloseAction,
    onNewIncident: CallbackAction,
    onIncidentSelected: DispatchingCallback,
) {
    val viewModel: IncidentSelectionViewModel = hiltViewModel()
    IncidentScreen(onIncidentClose, onNewIncident, onIncidentSelected, viewModel)
}
