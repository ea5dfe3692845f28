/*
 * Handles the follow-up dialog's toolbar for media attachments, counted by mediaAttachmentCount
 * rather than the document count. Both items are refused with a snackbar at 15 or more. The photo
 * item launches takePhotoLauncher when camera permission is granted, shows a rationale dialog
 * whose OK button runs a FollowUpCameraAction, or runs that action directly. The attachment item
 * opens pickMediaLauncher.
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

class FollowUpToolbarListener(
    val fragment: EditFollowUpDialogFragment
) : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_add_photo -> {

                // The same limit as the attachment item below applies, so 15 existing media
                // attachments is enough to refuse; binding!! requires the view to exist.
                if (fragment.viewModel.mediaAttachmentCount() >= 15) {
                    Snackbar.make(fragment.binding!!.root, fragment.binding!!.root.resources.getText(R.string.too_many_attachments_alert), Snackbar.LENGTH_LONG).show()
                } else {

                    val context = fragment.requireActivity()

                    // One action object serves both the rationale dialog's OK button and the
                    // branch where no rationale is shown.
                    val action = FollowUpCameraAction(fragment, 0)

                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        val uri = fragment.createImageUri()
                        fragment.takePhotoLauncher.launch(uri)
                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.CAMERA)) {
                        AlertDialog.Builder(context).apply {
                            setMessage(R.string.camera_permission_message)

                            setPositiveButton(R.string.label_ok, FormDialogClickListener(action, 0))

                            setNegativeButton(R.string.label_cancel, null)
                        }.show()
                    } else {
                        action.invoke()
                    }
                }
            }

            R.id.action_attachment -> {

                if (fragment.viewModel.mediaAttachmentCount() >= 15) {
                    Snackbar.make(fragment.binding!!.root, fragment.binding!!.root.resources.getText(R.string.too_many_attachments_alert), Snackbar.LENGTH_LONG).show()
                } else {
                    val request = PickVisualMediaRequest()

                    fragment.pickMediaLauncher.launch(request)
                }
            }

            else -> throw IllegalArgumentException("Unknown menu item id: ${item.itemId}")
        }
        // Ids other than the two above throw before reaching this line.
        return true
    }

}
