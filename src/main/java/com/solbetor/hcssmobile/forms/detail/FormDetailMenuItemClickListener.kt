/*
 * Handles the form detail toolbar menu. Export shares the recorded form's local PDF through a
 * chooser. Send scans the loaded PDF for unsigned signature fields, completes the form when none
 * are found, then flags a pending send and finishes the activity. Both read the view model's
 * current visibilityState. Other item ids return false so another handler can take them.
 */
package com.solbetor.hcssmobile.forms.detail

import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import com.google.android.material.snackbar.Snackbar
import com.solbetor.hcssmobile.R
import com.soldebex.pdf.DigitalSignatureField
import viewer.ViewerCallback
import java.io.File

class FormDetailMenuItemClickListener(val activity: FormDetailActivity) :
    Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_export -> {
                val state = activity.viewModel.visibilityState.value
                if (state != null) {
                    val form = state.recordedForm
                    val format = activity.viewModel.formattedSubject(form)
                    // localFileUri is a path relative to filesDir. When it is null nothing is
                    // shared, but the click still counts as handled.
                    state.recordedForm.localFileUri?.let {
                        val uri = FileProvider.getUriForFile(
                            activity,
                            "com.solbetor.hcssmobile.file",
                            File(activity.filesDir, it)
                        )
                        val intent = Intent(Intent.ACTION_SEND).apply {
                            putExtra(Intent.EXTRA_STREAM, uri)
                            putExtra(Intent.EXTRA_SUBJECT, format)
                            type = "application/pdf"
                        }
                        // A null title makes the chooser use its default heading.
                        activity.startActivity(Intent.createChooser(intent, null))
                    }
                }
                true
            }
            R.id.menu_send -> {
                val state = activity.viewModel.visibilityState.value
                // The signature check runs when there is no state, when the form is editable, or
                // when the view model does not yet report it complete. A read-only, complete form
                // skips straight to sending.
                if (state == null || state.isEditable || !activity.viewModel.isComplete()) {
                    var signaturesMissing = false
                    // When no document is loaded no fields are scanned, and only the isComplete
                    // check below decides.
                    if (activity.binding.pdfViewer.doc != null) {
                        try {
                            activity.binding.pdfViewer.h0(ViewerCallback(activity))
                            val doc = activity.binding.pdfViewer.doc
                            // a signature field (type 5) without a visible appearance is still unsigned
                            var unsignedField = false
                            if (doc != null) {
                                val iterator = doc.fieldIterator
                                while (iterator.hasNext()) {
                                    val field = iterator.next()
                                    if (field != null && field.type == 5 &&
                                        !DigitalSignatureField(field).hasVisibleAppearance()
                                    ) {
                                        unsignedField = true
                                        break
                                    }
                                }
                            }
                            if (unsignedField) {
                                signaturesMissing = true
                            } else {
                                activity.viewModel.completeForm()
                            }
                        } catch (e: Exception) {
                            // Any exception during the scan counts as missing signatures, so the
                            // send is blocked.
                            signaturesMissing = true
                        }
                    }
                    // isComplete is read again after completeForm may have run. For example, if
                    // every signature field is signed, completeForm runs first, and then this
                    // check alone decides whether the send goes ahead.
                    if (signaturesMissing || !activity.viewModel.isComplete()) {
                        Snackbar.make(
                            activity.binding.root,
                            R.string.signatures_not_complete,
                            Snackbar.LENGTH_SHORT
                        ).show()
                        return true
                    }
                }
                // No send is made in this listener; it only sets the flag on the activity just
                // before the activity finishes.
                activity.isSendPending = true
                activity.finish()
                true
            }
            else -> {
                false
            }
        }
    }
}
