/*
 * Forwards a checkbox change from an inspection-list row to the row holder's item-touch listener.
 * It passes the item's inspection form item count together with the new checked state.
 */
package inspection.add;

import android.widget.CompoundButton;

import com.solbetor.hcssmobile.inspections.add.AddNewInspectionAdapter;

public final class FilterCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final AddNewInspectionAdapter.ItemViewHolder target;
    public final AddNewInspectionAdapter.RecyclerItem.Item holder;

    public FilterCheckedListener(AddNewInspectionAdapter.ItemViewHolder itemViewHolder, AddNewInspectionAdapter.RecyclerItem.Item item) {
        this.target = itemViewHolder;
        this.holder = item;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The entry and form are read on each change rather than at construction, so later changes
        // to the bound item's fields are picked up.
        this.target.itemTouchListener.onItemChecked(this.holder.entry.inspectionForm.itemCount, isChecked);
    }
}
