/*
 * Snackbar callback that completes a photo removal: unless the Snackbar closes through its action
 * button, the attachment's content row and its local file are both deleted.
 */
package app.inspections.ui

import android.net.Uri
import app.injection2.NetworkUtils
import com.google.android.material.snackbar.Snackbar
import com.solbetor.hcssmobile.inspections.detail.EditFollowUpDialogFragment
import inspection.PhotoState

class AttachmentDeleteCallback(
    val fragment: EditFollowUpDialogFragment,
    val attachment: PhotoState.Photo
) : Snackbar.Callback() {

    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        // A tap on the action keeps everything, while a timeout, swipe or replacement deletes.
        if (event != Snackbar.Callback.DISMISS_EVENT_ACTION) {
            val vm = fragment.viewModel
            val uri = attachment.contentUri
            with(vm.appContext) {
                contentResolver.delete(Uri.parse(uri), null, null)
                deleteFile(NetworkUtils.getFileName(uri))
            }
        }
    }

}
