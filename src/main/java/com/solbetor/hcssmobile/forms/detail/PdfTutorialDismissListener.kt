/*
 * Forwards any button of the tutorial dialog to the fragment's listener; if the listener is null,
 * the !! throws NullPointerException.
 */
package com.solbetor.hcssmobile.forms.detail

import android.content.DialogInterface

class PdfTutorialDismissListener(private val fragment: PdfTutorialDialogFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        fragment.listener!!.onTutorialClosed()
    }
}
