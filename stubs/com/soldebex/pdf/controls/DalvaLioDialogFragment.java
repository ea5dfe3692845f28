/*
 * Stands in for the PDF SDK's annotation style dialog (com.soldebex.pdf.controls.DalvaLioDialogFragment,
 * the renamed PDFNet SDK's tools library, which no registry serves). The app only passes it on.
 */
package com.soldebex.pdf.controls;

import androidx.fragment.app.DialogFragment;

public class DalvaLioDialogFragment extends DialogFragment {
}
