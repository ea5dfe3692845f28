/*
 * Flips showMine in the view model's filter state, repeating the read and copy until the flow's d
 * call returns true.
 */
package app.incidents.selection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.incident.selection.IncidentSelectionFilterState;
import java.util.Set;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ToggleShowAll implements Function0 {
    public final IncidentSelectionViewModel viewModel;

    public ToggleShowAll(IncidentSelectionViewModel incidentSelectionViewModel) {
        this.viewModel = incidentSelectionViewModel;
    }

    @Override
    public final Object invoke() {
        IncidentSelectionViewModel incidentSelectionViewModel = this.viewModel;
        MutableStateFlow mutableStateFlow = incidentSelectionViewModel.mutableState;
        while (true) {
            Object value = mutableStateFlow.getValue();
            IncidentSelectionFilterState incidentSelectionFilterState = (IncidentSelectionFilterState) value;
            // Mask 11 (binary 1011) keeps the first, second and fourth fields and passes the
            // negated showMine as the third parameter. For example, showMine true becomes false.
            if (mutableStateFlow.d(value, IncidentSelectionFilterState.copy$default(incidentSelectionFilterState, (Set) null, (Set) null, !incidentSelectionFilterState.showMine, false, 11))) {
                return Unit.INSTANCE;
            }
        }
    }
}
