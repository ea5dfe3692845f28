/*
 * Result callback and Rx consumer in one class. The activity-result path adds a photo to the
 * photos fragment when the camera reports success. accept either updates an hours report or
 * forwards to an ActionCallback, depending on kind.
 */
package app.listeners2

import app.incidents.selection.ActionCallback
import android.net.Uri
import android.os.Environment
import androidx.activity.result.ActivityResultCallback
import com.solbetor.hcssmobile.fragments.PhotosFragment
import com.solbetor.hcssmobile.ixnotia.HoursReportFragment
import io.reactivex.rxjava3.functions.Consumer
import java.io.File
import app.model3.BusinessUnit

class PhotoCallback(target: Any, kind: Int) : ActivityResultCallback<Any?>, Consumer<Any> {
    @JvmField
    val target: Any = target

    @JvmField
    val kind: Int = kind

    override fun onActivityResult(result: Any?) {
        val pictureTaken = result as Boolean
        if (pictureTaken) {
            val photosFragment = target as PhotosFragment
            // Only the file name is taken from the URI saved before launch. The path is rebuilt as
            // a file URI in the external pictures directory, and the !! throws if no URI was
            // saved.
            val lastPathSegment: String = photosFragment.savedPhotoUri?.lastPathSegment!!
            val imgPath = Uri.fromFile(
                File((photosFragment.requireActivity()
                    .getExternalFilesDir(Environment.DIRECTORY_PICTURES)), lastPathSegment)
            )
                .toString()
            photosFragment.addPhoto(imgPath)
        }
    }

    override fun accept(value: Any) {
        // Kinds other than 1 and 4 do nothing.
        when (this.kind) {
            1 -> {
                val e = value as BusinessUnit?
                val fragment = target as HoursReportFragment
                fragment.networkState = e
                fragment.updateView()
                return
            }

            4 -> (target as ActionCallback).invoke(value)
        }
    }
}
