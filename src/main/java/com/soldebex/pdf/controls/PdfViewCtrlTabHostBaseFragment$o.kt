package com.soldebex.pdf.controls

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * Dismiss the [Snackbar] on click, then perform the corresponding [View.OnClickListener].
 */
class `PdfViewCtrlTabHostBaseFragment$o`(
    private val snackbar: Snackbar,
    private val listener: View.OnClickListener
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // The snackbar is dismissed first, so the wrapped listener runs after the snackbar has
        // started closing.
        snackbar.c(3)
        listener.onClick(v)
    }

}
