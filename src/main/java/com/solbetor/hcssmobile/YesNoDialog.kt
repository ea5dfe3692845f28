package com.solbetor.hcssmobile

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * Asks a yes/no question about one row, given by its content URI. Yes hands the URI and this
 * dialog's tag to the host activity's [Listener]; no only closes the dialog.
 */
class YesNoDialog : DialogFragment() {

    interface Listener {
        fun onYesClicked(uri: Uri, tag: String)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val uri = BundleCompat.getParcelable(args, ARG_URI, Uri::class.java)!!
        return AlertDialog.Builder(requireContext())
            .setMessage(args.getString(ARG_MESSAGE))
            .setPositiveButton(R.string.yes) { _, _ -> (activity as Listener).onYesClicked(uri, tag!!) }
            .setNegativeButton(R.string.no, null)
            .create()
    }

    companion object {
        private const val ARG_URI = "arg_uri"
        private const val ARG_MESSAGE = "arg_message"

        @JvmStatic
        fun newInstance(uri: Uri, message: String): YesNoDialog = YesNoDialog().apply {
            arguments = bundleOf(ARG_URI to uri, ARG_MESSAGE to message)
        }
    }
}
