/*
 * Stands in for the PDF SDK's digital-signature list dialog
 * (com.soldebex.pdf.dialog.digitalsignature.validation.list.DigitalSignatureListDialog, the renamed
 * PDFNet SDK's tools library, which no registry serves): the dialog and the listener its rows call.
 */
package com.soldebex.pdf.dialog.digitalsignature.validation.list;

import androidx.fragment.app.DialogFragment;

public class DigitalSignatureListDialog extends DialogFragment {
    /** Listens to the list's rows. */
    public abstract static class ItemListener {
        /** A row was expanded or collapsed. */
        public abstract void onItemToggled(int position);
    }
}
