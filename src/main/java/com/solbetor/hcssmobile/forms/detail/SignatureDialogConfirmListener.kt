/*
 * Handles the signature dialog's confirm button by passing the drawn bitmap to the dialog's
 * callback and then dismissing the dialog. The binding is read with !!, so a click after the
 * binding has been cleared throws NullPointerException.
 */
package com.solbetor.hcssmobile.forms.detail

import android.content.DialogInterface
import android.widget.Toast
import com.solbetor.hcssmobile.views.SignatureView

class SignatureDialogConfirmListener(private val dialog: SignatureDialog) :
    DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        val binding = dialog.binding!!
        // With no bitmap, the callback is skipped and only a toast is shown.
        if ((binding.signatureView as SignatureView).bitmap != null) {
            dialog.callback.invoke((binding.signatureView as SignatureView).bitmap)
            dialog.dismiss()
        } else {
            Toast.makeText(dialog.requireContext(), "Signature not complete", Toast.LENGTH_LONG).show()
        }
    }
}
