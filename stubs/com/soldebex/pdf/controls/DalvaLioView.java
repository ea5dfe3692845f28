/*
 * Stands in for the PDF SDK's annotation style view (com.soldebex.pdf.controls.DalvaLioView, the
 * renamed PDFNet SDK's tools library, which no registry serves): a plain layout holding the listener
 * told when its dialog is to close.
 */
package com.soldebex.pdf.controls;

import android.content.Context;
import android.widget.LinearLayout;

import annot.listeners.DialogDismissListener;

public class DalvaLioView extends LinearLayout {
    /** Told when the style dialog is to close. */
    public DialogDismissListener u0;

    public DalvaLioView(Context context) {
        super(context);
    }
}
