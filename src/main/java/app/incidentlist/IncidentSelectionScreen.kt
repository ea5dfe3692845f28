package app.incidentlist

import androidx.compose.runtime.Composable
import app.incidents.selection.JobsScreen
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
    JobsScreen(onIncidentClose, onNewIncident, onIncidentSelected, null)
}
