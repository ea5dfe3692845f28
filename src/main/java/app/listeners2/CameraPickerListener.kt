/*
 * Dialog click handler that prepares a camera capture for the photos fragment. It creates an empty
 * temp JPEG in the external pictures directory and stores a FileProvider URI for it on the
 * fragment. It then takes one of three paths: launch the picture contract if camera permission is
 * granted, show a rationale dialog, or request permission directly. An IOException from file
 * creation is logged to Crashlytics, and nothing is launched.
 */
package app.listeners2

import android.content.Context
import android.content.DialogInterface
import android.os.Environment
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.solbetor.hcssmobile.fragments.PhotosFragment
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.equipment2.FormDialogClickListener
import java.io.File
import java.io.IOException
import com.solbetor.hcssmobile.R

class CameraPickerListener(photosFragment: PhotosFragment) : DialogInterface.OnClickListener {
    @JvmField
    val photosFragment: PhotosFragment = photosFragment

    override fun onClick(dialog: DialogInterface, which: Int) {
        try {
            val parent = photosFragment
            // The millisecond count is only the file name prefix. createTempFile adds a unique
            // part before .jpg, so two taps in the same millisecond still get distinct files.
            val now = System.currentTimeMillis().toString()
            val context: Context? = parent.activity
            // If there is no activity, or no external directory is available, filesDir stays null
            // and createTempFile uses the default temp directory instead.
            var filesDir: File? = null
            if (context != null) {
                filesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            }
            val file = File.createTempFile(now, ".jpg", filesDir)
            // The URI is saved before any branch runs. PhotoCallback later reads its last path
            // segment to rebuild the file path, even when capture starts only after permission is
            // granted.
            parent.savedPhotoUri = FileProvider.getUriForFile(parent.requireContext(), "com.solbetor.hcssmobile.file", file)
            val activity: FragmentActivity = parent.requireActivity()
            val requestCamera = RequestCameraAction(parent, 0)
            // 0 is PackageManager.PERMISSION_GRANTED.
            if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == 0) {
                parent.takePictureLauncher.launch(parent.savedPhotoUri!!)
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.CAMERA")) {
                val builder = AlertDialog.Builder(activity)
                builder.setMessage(R.string.photos_camera_rationale)
                // The positive button hands requestCamera to FormDialogClickListener. The negative
                // button passes no listener, so it only dismisses the dialog.
                builder.setPositiveButton(R.string.permission_rationale_positive_button, FormDialogClickListener(requestCamera, 0))
                builder.setNegativeButton(R.string.permission_rationale_negative_button, null)
                builder.show()
            } else {
                // No rationale is due here, as on a first request, so permission is asked for
                // directly.
                requestCamera.invoke()
            }
        } catch (exception: IOException) {
            FirebaseCrashlytics.getInstance().log(exception.toString())
        }
    }
}
