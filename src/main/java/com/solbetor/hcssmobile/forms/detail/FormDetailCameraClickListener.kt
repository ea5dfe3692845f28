/*
 * Turns a dialog click into a camera capture: it creates an empty JPEG temp file in the app's
 * private files directory, turns it into a content URI through the FileProvider, and stores that
 * URI on the view model and, paired with the form id, as the activity's pending image. It then
 * goes down one of three permission paths described below. The which argument is ignored, so every
 * button of the dialog leads to the same flow.
 */
package com.solbetor.hcssmobile.forms.detail

import android.content.DialogInterface
import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.google.android.material.snackbar.Snackbar
import com.solbetor.hcssmobile.R
import app.equipment2.FormDialogClickListener
import java.io.File
import java.io.IOException

class FormDetailCameraClickListener(val activity: FormDetailActivity, private val formId: Long) :
    DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        var destinationFile: File
        try {
            // The timestamp is only the prefix; createTempFile adds its own unique characters, so
            // two taps in the same millisecond still get separate files.
            destinationFile = File.createTempFile(
                "${System.currentTimeMillis()}",
                ".jpg",
                activity.filesDir
            )
        } catch (ioe: IOException) {
            Snackbar.make(
                activity.binding.root,
                R.string.attachment_failed_to_move,
                Snackbar.LENGTH_SHORT
            ).show()
            // On failure neither photoUri nor pendingImage is touched, so any values from an
            // earlier capture remain.
            return
        }
        activity.viewModel.photoUri = FileProvider.getUriForFile(
            activity,
            "com.solbetor.hcssmobile.file",
            destinationFile
        )
        // pendingImage is set before any permission check, so it is already in place whether the
        // camera starts now or after the permission flow.
        activity.pendingImage = Pair(formId, activity.viewModel.photoUri)

        val checkPermission = CameraPermissionAction(activity)

        val cameraPermission = android.Manifest.permission.CAMERA
        // With permission granted, the URI goes straight to cameraLauncher. The second
        // branch shows a rationale dialog whose OK runs checkPermission. Otherwise checkPermission
        // runs directly.
        if (androidx.core.content.ContextCompat.checkSelfPermission(
                activity,
                cameraPermission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            activity.cameraLauncher.launch(activity.viewModel.photoUri)
        } else if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, cameraPermission)) {
            val builder = AlertDialog.Builder(activity).apply {
                setMessage(R.string.permission_camera_rationale)
                setPositiveButton(R.string.general_ok, FormDialogClickListener(checkPermission, 0))
                // Cancel has no listener, so the empty temp file and pendingImage stay set even
                // though no photo is taken.
                setNegativeButton(R.string.general_cancel, null)
            }
            builder.show()
        } else {
            checkPermission.invoke()
        }
    }
}
