/*
 * Flips the details-expanded flag on one list item when its view is clicked, then tells the list's
 * ItemListener which position changed.
 */
package com.soldebex.pdf.dialog.digitalsignature.validation.list;

import android.view.View;

public final class DetailsToggleListener implements View.OnClickListener {
    public final DigitalSignatureListDialog.ItemListener listener;
    public final CompletedInspectionsAdapter item;
    public final int position;

    public DetailsToggleListener(DigitalSignatureListDialog.ItemListener listener, CompletedInspectionsAdapter item, int position) {
        this.listener = listener;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        item.detailsExpanded = !item.detailsExpanded;
        // Reports the position captured when this listener was built, not one looked up at click
        // time.
        listener.onItemToggled(position);
    }
}
