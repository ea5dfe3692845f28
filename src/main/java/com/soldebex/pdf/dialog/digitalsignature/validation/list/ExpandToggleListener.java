/*
 * Works like DetailsToggleListener but flips the item's expanded flag instead, then notifies the
 * ItemListener with the stored position.
 */
package com.soldebex.pdf.dialog.digitalsignature.validation.list;

import android.view.View;

public final class ExpandToggleListener implements View.OnClickListener {
    public final DigitalSignatureListDialog.ItemListener listener;
    public final CompletedInspectionsAdapter item;
    public final int position;

    public ExpandToggleListener(DigitalSignatureListDialog.ItemListener listener, CompletedInspectionsAdapter item, int position) {
        this.listener = listener;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Only expanded changes here; detailsExpanded is left as it was.
        item.expanded = !item.expanded;
        listener.onItemToggled(position);
    }
}
