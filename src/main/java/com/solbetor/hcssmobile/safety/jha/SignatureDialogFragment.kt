/*
 * Shows an alert dialog holding a SignatureView for capturing a signature. onCreateDialog loads
 * the view with a bitmap stored in the fragment arguments. onPause writes the view's current
 * bitmap back under the same key, so a recreated dialog restores the drawing in progress.
 */
package com.solbetor.hcssmobile.safety.jha

import app.jha.BundleBitmapReader
import app.jha.CaptureImageFunction
import app.jha.DialogShowListener
import app.jha.SignatureSaveClickListener

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.fragment.app.DialogFragment

import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.views.SignatureView

class SignatureDialogFragment : DialogFragment() {

    /**
     * Arguments exist from construction, so requireArguments in onCreateDialog and onPause does
     * not throw even when the caller sets none.
     */
    init {
        arguments = Bundle()
    }
    val initialBitmapKey = "InitialBitmapExtra"
    var signatureView: SignatureView? = null
    var bitmapHolder: CaptureImageFunction? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = layoutInflater
        val view = inflater.inflate(R.layout.dialog_new_jha_signature, null)
        signatureView = view.findViewById<View>(R.id.signature_view) as? SignatureView
        val dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.add_signature_title)
            .setView(view)
            .setPositiveButton(R.string.prompt_save, SignatureSaveClickListener(this, 0))
            .setNeutralButton(R.string.label_clear_jha, null)
            .setNegativeButton(R.string.label_cancel_jha, null)
            .create()
        dialog.setOnShowListener(DialogShowListener(dialog, this))
        dialog.show()
        // On API 33 and above the bitmap is read through BundleBitmapReader. Older releases use
        // the untyped getParcelable with a safe cast, which gives null when the key is absent.
        signatureView?.setBitMap(if (Build.VERSION.SDK_INT >= 33){
            BundleBitmapReader.getBitmap(
                initialBitmapKey,
                requireArguments()) as Bitmap?
        }else{
            requireArguments().getParcelable<Parcelable>(initialBitmapKey) as? Bitmap
        })

        return dialog
    }

    override fun onPause() {
        super.onPause()
        val arguments = requireArguments()

        // This is null if onCreateDialog has not run, and that null is then stored, replacing any
        // earlier bitmap.
        val bitmap = signatureView?.bitmap

        arguments.putParcelable(initialBitmapKey, bitmap)
    }


}
