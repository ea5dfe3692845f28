/*
 * On click, opens a new signature properties dialog for one list item, styled with the list
 * dialog's theme and given that item's validation info.
 */
package com.soldebex.pdf.dialog.digitalsignature.validation.list;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.soldebex.pdf.dialog.digitalsignature.validation.properties.DigitalSignaturePropertiesDialog;

public final class ShowPropertiesClickListener implements View.OnClickListener {
    public final DigitalSignatureListDialog.ItemListener listener;
    public final CompletedInspectionsAdapter item;

    public ShowPropertiesClickListener(DigitalSignatureListDialog.ItemListener listener, CompletedInspectionsAdapter item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        DigitalSignaturePropertiesDialog dialog = new DigitalSignaturePropertiesDialog();
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, listener.dialog.theme);
        dialog.validationInfo = item.validationInfo;
        // The dialog is not attached yet, so getContext is null and populateViews returns at once;
        // the views are filled later from onViewCreated.
        dialog.populateViews();
        FragmentManager fm = listener.dialog.getFragmentManager();
        // With no fragment manager the click does nothing.
        if (fm != null) {
            dialog.show(fm, "digital_sig_properties_dialog");
        }
    }
}
