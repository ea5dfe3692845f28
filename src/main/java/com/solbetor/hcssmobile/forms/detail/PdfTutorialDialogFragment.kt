/*
 * Shows a one-button tutorial prompt that back press and outside touches cannot dismiss, and tells
 * its listener when the button is pressed. The listener is the host context, taken on attach.
 */
package com.solbetor.hcssmobile.forms.detail

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.solbetor.hcssmobile.R

class PdfTutorialDialogFragment : DialogFragment() {
    interface TutorialListener {
        fun onTutorialClosed()
    }

    var listener: TutorialListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return AlertDialog.Builder(requireContext()).apply {

            setTitle(R.string.pdf_tutorial_text)
            setCancelable(false)

            setPositiveButton(R.string.toggle_tutorial_yes, DialogInterface.OnClickListener { _, _ ->
                listener?.onTutorialClosed()
            })
        }.create()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement TutorialListener, or this cast throws a ClassCastException.
        this.listener = context as TutorialListener
    }
}
