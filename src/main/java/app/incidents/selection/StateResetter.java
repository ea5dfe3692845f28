/*
 * Variant 0 flips the showOnlyUnsent flag in the incident selection view model's filter state. Any
 * other variant resets a ListStateViewModel: loading off, idle status, and one empty value in both
 * items and filteredItems. The target is cast to the type its variant needs.
 */
package app.incidents.selection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.common.ListStateViewModel;
import app.incident.selection.IncidentSelectionFilterState;
import app.status.IdleStatus;
import java.util.Set;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateResetter implements Function0 {
    public final int variant;
    public final l3.D_2 target;

    public StateResetter(l3.D_2 target, int i) {
        this.variant = i;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                IncidentSelectionViewModel incidentSelectionViewModel = (IncidentSelectionViewModel) this.target;
                MutableStateFlow mutableStateFlow = incidentSelectionViewModel.mutableState;
                // Loops until d accepts the pair of the value read and its copy; when d returns
                // false, the flow is read again and the copy rebuilt.
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    IncidentSelectionFilterState incidentSelectionFilterState = (IncidentSelectionFilterState) value;
                    // Mask 7 (binary 0111) keeps the first three fields from the current state and
                    // replaces only the fourth with the negated showOnlyUnsent.
                    if (mutableStateFlow.d(value, IncidentSelectionFilterState.copy$default(incidentSelectionFilterState, (Set) null, (Set) null, false, !incidentSelectionFilterState.showOnlyUnsent, 7))) {
                        return Unit.INSTANCE;
                    }
                }
            default:
                ListStateViewModel listViewModel = (ListStateViewModel) this.target;
                listViewModel.setLoading(false);
                listViewModel.status.setValue(IdleStatus.INSTANCE);
                // The same empty instance is stored in both items and filteredItems.
                Li.x_2 empty = Li.x_2.f;
                listViewModel.items.setValue(empty);
                listViewModel.filteredItems.setValue(empty);
                return Unit.INSTANCE;
        }
    }
}
