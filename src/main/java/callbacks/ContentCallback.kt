package callbacks

import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import app.filemanager.ImageFiles
import com.solbetor.hcssmobile.fragments.PhotosFragment
import com.solbetor.hcssmobile.R

/**
 * The picked file of a photo card's content picker: copied into the app's processed files and
 * added to the card, [target] a PhotosFragment. A cancelled pick (null) adds nothing.
 */
class ContentCallback(val target: Any, val kind: Int) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        if (result == null) {
            return
        }
        val fragment = target as PhotosFragment
        val path = ImageFiles.getProcessedUriString(fragment.requireContext(), result, false)
        if (path != null) {
            fragment.addPhoto(path)
        } else {
            Toast.makeText(fragment.activity, fragment.getText(R.string.photo_add_failed), Toast.LENGTH_SHORT).show()
        }
    }
}
