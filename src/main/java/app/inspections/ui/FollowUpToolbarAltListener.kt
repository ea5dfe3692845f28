/*
 * Handles the follow-up dialog's toolbar for document attachments, and both menu items refuse with
 * a snackbar once the view model reports 15 or more document attachments. The photo item checks
 * camera permission and then launches the document photo launcher with a fresh image URI, shows a
 * rationale dialog whose OK button runs a FollowUpPermissionAction, or runs that action at once.
 * The attachment item opens the visual media picker.
 */
package app.inspections.ui

import android.Manifest
import android.content.pm.PackageManager
import android.view.MenuItem
import androidx.activity.result.PickVisualMediaRequest
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.equipment2.FormDialogClickListener
import com.google.android.material.snackbar.Snackbar
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.inspections.detail.EditFollowUpDialogFragment

class FollowUpToolbarAltListener(
    val fragment: EditFollowUpDialogFragment
) : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_add_photo -> {

                // At 14 attachments adding goes ahead and at 15 it stops; binding!! requires the
                // dialog's view to still exist.
                if (fragment.viewModel.documentAttachmentCount() >= 15) {
                    Snackbar.make(fragment.binding!!.root, fragment.binding!!.root.resources.getText(R.string.too_many_attachments_alert), Snackbar.LENGTH_LONG).show()
                } else {

                    val context = fragment.requireActivity()

                    // Built up front so the rationale dialog's OK button and the no-rationale
                    // branch run the same action with argument 0.
                    val followUpPermissionAction = FollowUpPermissionAction(fragment, 0)

                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        // A new image URI is created for each shot before the launcher starts.
                        val uri = fragment.createImageUri()
                        fragment.takeDocumentPhotoLauncher.launch(uri)
                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.CAMERA)) {
                        AlertDialog.Builder(context).apply {
                            setMessage(R.string.camera_permission_message)
                            setPositiveButton(R.string.label_ok, FormDialogClickListener(followUpPermissionAction, 0))
                            setNegativeButton(R.string.label_cancel, null)
                        }.show()
                    } else {
                        followUpPermissionAction.invoke()
                    }
                }
            }

            R.id.action_attachment -> {

                if (fragment.viewModel.documentAttachmentCount() >= 15) {
                    Snackbar.make(fragment.binding!!.root, fragment.binding!!.root.resources.getText(R.string.too_many_attachments_alert), Snackbar.LENGTH_LONG).show()
                } else {
                    // Default request, which for the androidx photo picker means images and
                    // videos.
                    val request = PickVisualMediaRequest()

                    fragment.pickDocumentLauncher.launch(request)
                }
            }

            else -> throw IllegalArgumentException("Unknown menu item id: ${item.itemId}")
        }

        // Any other menu id has already thrown, so true here always means the item was handled.
        return true
    }

}
