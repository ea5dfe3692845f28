/*
 * Keeps an observable SelectableList and moves its selection to a given id.
 */
package app.selection;

import app.observable.ObservedHolder;
import app.selectable.SelectableItem;
import app.selectable.SelectableList;

import l3.D_2;

public class SelectionViewModel extends D_2 {

    public final ObservedHolder<SelectableList> selectionState = new ObservedHolder<>();

    public final SelectableList currentState() {
        return selectionState.getValue();
    }

    /**
     * Returns at once when there is no list. An unknown id changes nothing but still refreshes.
     * Otherwise, items before the match are deselected. If the match is already selected, the loop
     * stops there, leaving later items and selectionChanged untouched. Example: items A, B, C with
     * B selected. Choosing C clears A and B, selects C and fires onSelectionChanged. Choosing B
     * clears A, stops, and only refreshes.
     */
    public final void selectItem(String entityId) {
        SelectableList state = selectionState.getValue();

        if (state == null) return;

        boolean found = false;
        boolean selectionChanged = false;

        for (SelectableItem item : state.items) {
            if (item.entity.id.equals(entityId)) {
                found = true;
                break;
            }
        }

        if (found) {
            for (SelectableItem item : state.items) {
                if (item.entity.id.equals(entityId)) {
                    if (item.selected) {
                        break;
                    }
                    selectionChanged = true;
                    item.selected = true;
                } else {
                    item.selected = false;
                }
            }
        }

        state.refresh();

        if (selectionChanged) {
            state.onSelectionChanged();
        }
    }
}
