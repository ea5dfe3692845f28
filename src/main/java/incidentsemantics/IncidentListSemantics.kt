package incidentsemantics

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.incident.selection.IncidentSelectionUiState

/**
 * Variant 1 labels the incident list with the number of incidents it shows; the state is read
 * when the semantics are built.
 */
class IncidentListSemantics(val state: IncidentSelectionUiState, val variant: Int) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.contentDescription = "Incident list, ${state.incidents.values.sumOf { it.size }} incidents"
    }
}
