/*
 * Updates the collapsedJobs set in the view model's filter state for the given Long job id. It
 * picks between two set helpers by whether the id is already present. It keeps rebuilding the
 * state until the flow's d call accepts it.
 */
package app.incidents.selection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.incident.selection.IncidentSelectionFilterState;
import java.util.Set;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ToggleIncidentSelection implements Function1 {
    public final IncidentSelectionViewModel viewModel;

    public ToggleIncidentSelection(IncidentSelectionViewModel incidentSelectionViewModel) {
        this.viewModel = incidentSelectionViewModel;
    }

    @Override
    public final Object invoke(Object argument) {
        IncidentSelectionFilterState updated;
        Long jobId = (Long) argument;
        IncidentSelectionViewModel incidentSelectionViewModel = this.viewModel;
        MutableStateFlow mutableStateFlow = incidentSelectionViewModel.mutableState;
        Object value;
        do {
            value = mutableStateFlow.getValue();
            IncidentSelectionFilterState current = (IncidentSelectionFilterState) value;
            if (current.collapsedJobs.contains(jobId)) {
                // Mask 14 (binary 1110) keeps the second to fourth fields of the current state and
                // replaces only collapsedJobs, the first parameter.
                updated = IncidentSelectionFilterState.copy$default(current, Li.M_2.q(current.collapsedJobs, jobId), (Set) null, false, false, 14);
            } else {
                updated = IncidentSelectionFilterState.copy$default(current, Li.M_2.t(current.collapsedJobs, jobId), (Set) null, false, false, 14);
            }
        } while (!mutableStateFlow.d(value, updated));
        return Unit.INSTANCE;
    }
}
