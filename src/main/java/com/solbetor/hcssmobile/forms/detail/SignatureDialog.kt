package com.solbetor.hcssmobile.forms.detail

import android.graphics.Bitmap
import bindings.SignatureBinding
import com.solbetor.hcssmobile.R

/**
 * The callback receives the signature as a Bitmap.
 */
class SignatureDialog(val callback: (signatureBitmap: Bitmap) -> Unit) :
    androidx.fragment.app.DialogFragment() {

    var binding: SignatureBinding? = null

    override fun onCreateDialog(savedInstanceState: android.os.Bundle?): android.app.Dialog {
        binding = SignatureBinding.inflate(layoutInflater)

        return androidx.appcompat.app.AlertDialog.Builder(requireContext())
            .also { builder ->
                builder.setView(binding!!.root)
                builder.setNegativeButton(R.string.action_close, null)
                // The confirm listener keeps a reference to this fragment.
                builder.setPositiveButton(R.string.action_OK, SignatureDialogConfirmListener(this))
                builder.setNeutralButton(R.string.clear, null)
                builder.setTitle(R.string.sign_here)
            }
            .create()
            .also { dialog ->
                dialog.setOnShowListener(SignatureDialogShowListener(dialog, this))
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the inflated views.
        binding = null
    }
}
