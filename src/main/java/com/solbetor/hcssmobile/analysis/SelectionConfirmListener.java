/*
 * Confirms the foreman selection when the dialog button is pressed: copies the adapter's selected
 * GUIDs into the fragment's selectedForemen list, sets the summary text from the adapter's cursor,
 * and shows a long toast when the selection is empty and the adapter has a cursor.
 */
package com.solbetor.hcssmobile.analysis;

import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * {@link DialogInterface.OnClickListener} that confirms the foreman selection
 * by copying it into the fragment and updating the summary view.
 */
public final class SelectionConfirmListener implements DialogInterface.OnClickListener {

    public final FilterSelectionDialogFragment dialogFragment;

    public SelectionConfirmListener(FilterSelectionDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FilterSelectionDialogFragment.FilterForemanAdapter adapter = dialogFragment.foremanAdapter;
        // Copied into a new list, so later changes to the adapter's set don't alter the confirmed
        // selection.
        dialogFragment.selectedForemen = new ArrayList<>(adapter.selectedGuids);
        dialogFragment.foremenView.setText(dialogFragment.foremanAdapter.convertToString(
                dialogFragment.foremanAdapter.getCursor()));
        if (dialogFragment.selectedForemen.isEmpty() &&
                dialogFragment.foremanAdapter.getCursor() != null) {
            Toast.makeText(dialogFragment.getContext(),
                    2132018738, Toast.LENGTH_LONG).show();
        }
    }
}
