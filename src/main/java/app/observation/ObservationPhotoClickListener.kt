package app.observation

import android.content.Intent
import android.view.View
import app.filemanager.ImageFiles
import app.model3.ObservationPhoto
import com.solbetor.hcssmobile.observation.ObservationActivity

/**
 * Opens a photo chip of the observation screen in the device's image viewer, which may read the
 * photo's content URI.
 */
class ObservationPhotoClickListener(
    private val activity: ObservationActivity,
    private val photo: ObservationPhoto
) : View.OnClickListener {
    override fun onClick(v: View) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(ImageFiles.toUri(photo.photoUri), "image/*")
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        activity.startActivity(intent)
    }
}
