/*
 * Handles the signature dialog's toolbar. Done saves the drawn signature as a PNG and reports its
 * content URI to the dialog's listener before dismissing. Clear wipes the drawing, and other items
 * are left unhandled.
 */
package app.listeners3

import android.graphics.Bitmap
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.views.SignatureView
import com.solbetor.hcssmobile.ixnotia.SignCyroLiaDialogFragment
import java.io.File
import java.io.IOException

class SignatureMenuListener2(val fragment: SignCyroLiaDialogFragment) :
    Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_done -> {
                val context = fragment.requireContext().applicationContext
                val signatureBitmap = (fragment.binding!!.signatureView as SignatureView).bitmap
                try {
                    // With no bitmap, nothing is saved or reported, but the dialog is still
                    // dismissed.
                    if (signatureBitmap != null) {
                        // The file sits in the app's files directory and is shared as a content
                        // URI through the FileProvider authority.
                        val targetUri = FileProvider.getUriForFile(
                            context,
                            "com.solbetor.hcssmobile.file",
                            File.createTempFile("signature", ".png", context.filesDir)
                        )

                        // PNG is lossless, so the quality argument of 0 is ignored.
                        context.contentResolver.openOutputStream(targetUri)?.use { stream ->
                            signatureBitmap.compress(Bitmap.CompressFormat.PNG, 0, stream)
                        }
                        fragment.listener!!.onSignatureSaved(targetUri.toString())
                    }
                    fragment.dismiss()
                } catch (ex: IOException) {
                    // On an IO failure the error is logged and the dialog stays open.
                    com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(ex.toString())
                    ex.printStackTrace()
                }
            }
            R.id.menu_clear -> (fragment.binding!!.signatureView as SignatureView).clear()
            else -> return false
        }
        return true
    }
}
