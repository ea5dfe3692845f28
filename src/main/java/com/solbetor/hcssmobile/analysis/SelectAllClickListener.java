/*
 * Handles a click on the select-all row: flips the adapter's select-all checkbox, then makes the
 * adapter's selected GUID set match it, holding every foreman GUID when checked or nothing when
 * unchecked, and asks the list to redraw.
 */
package com.solbetor.hcssmobile.analysis;

import android.view.View;

import java.util.HashSet;

/**
 * OnClickListener called when the user clicks "Select All"
 */
public final class SelectAllClickListener implements View.OnClickListener {

    public final FilterSelectionDialogFragment.FilterForemanAdapter adapter;

    public SelectAllClickListener(FilterSelectionDialogFragment.FilterForemanAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Handles "select/deselect all" functionality when you click the item.
     */
    @Override
    public final void onClick(View v) {
        adapter.selectAllBox.toggle();
        if (adapter.selectAllBox.isChecked()) {
            // A new HashSet copy, so a later clear of selectedGuids leaves allForemanGuids
            // untouched.
            adapter.selectedGuids = new HashSet<>(adapter.allForemanGuids);
            adapter.selectAllBox.setChecked(true);
            adapter.notifyDataSetChanged();
        } else {
            adapter.selectedGuids.clear();
            adapter.selectAllBox.setChecked(false);
            adapter.notifyDataSetChanged();
        }
    }
}
