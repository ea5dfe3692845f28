/*
 * Supplies DiffUtil with identity, equality and partial-change rules for SelectionState list
 * items. Items of different classes never match. Signatures, BasicInfo and Deselected each act as
 * a single item per type, and Category items match by id. When a matched item changes,
 * getChangePayload reports only the selected flag and, for categories, the active state, so a
 * bound view can update those without a full rebind.
 */
package app.inspections.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.DiffUtil;

public final class InspectionItemDiff extends DiffUtil.ItemCallback
{
    public static final InspectionItemDiff INSTANCE = new InspectionItemDiff();

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return ((inspection.SelectionState) oldItem).equals((inspection.SelectionState) newItem);
    }

    @Override
    public boolean areItemsTheSame(Object oldObject, Object newObject) {
        inspection.SelectionState oldItem = (inspection.SelectionState) oldObject;
        inspection.SelectionState newItem = (inspection.SelectionState) newObject;
        if (oldItem.getClass() != newItem.getClass()) {
            return false;
        }
        // Unknown subtypes throw NoWhenBranchMatchedException rather than being treated as
        // matching.
        if (!(oldItem instanceof inspection.SelectionState.Signatures) && !(oldItem instanceof inspection.SelectionState.BasicInfo) && !(oldItem instanceof inspection.SelectionState.Deselected)) {
            if (oldItem instanceof inspection.SelectionState.Category) {
                if (((inspection.SelectionState.Category)oldItem).getId() != ((inspection.SelectionState.Category)newItem).getId()) {
                    return false;
                }
            } else {
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }
        return true;
    }

    @Override
    public Object getChangePayload(Object oldObject, Object newObject) {
        // DiffUtil calls this only for pairs that areItemsTheSame accepted, so both items share a
        // class and the Category cast of newItem cannot fail.
        inspection.SelectionState oldItem = (inspection.SelectionState) oldObject;
        inspection.SelectionState newItem = (inspection.SelectionState) newObject;
        final Bundle result = new Bundle();
        if (oldItem.getSelected() != newItem.getSelected()) {
            result.putBoolean("changed_selected", newItem.getSelected());
        }
        if (oldItem instanceof inspection.SelectionState.Category) {
            // A category counts as active when not all of its items are not-applicable. For
            // example, total 5 with not-applicable 5 is inactive, while total 5 with
            // not-applicable 3 is active, so that change stores changed_is_active as true.
            final boolean active = ((inspection.SelectionState.Category)oldItem).getTotalItemsCount() != ((inspection.SelectionState.Category)oldItem).getNotApplicableItemsCount();
            final boolean active2 = ((inspection.SelectionState.Category)newItem).getTotalItemsCount() != ((inspection.SelectionState.Category)newItem).getNotApplicableItemsCount();
            if (active != active2) {
                result.putBoolean("changed_is_active", active2);
            }
        }
        Object copy;
        // An empty Bundle becomes null, which RecyclerView treats as no payload and handles with a
        // full rebind.
        if (result.isEmpty()) {
            copy = null;
        } else {
            copy = result;
        }
        return copy;
    }
}
