/*
 * Runnable that sets the selected photo's date from a year, zero-based month and day, then stores
 * it as an ISO string and stamps the edit time. It then hands the photo to photoDao.deleteRecord
 * and posts a DeferredUiRunnable to the main thread. It does nothing when no photo is selected.
 */
package photo.detail

import app.listeners3.DeferredUiRunnable
import androidx.arch.core.executor.ArchTaskExecutor
import org.joda.time.LocalDate

class PhotoDateUpdater(
    private val holder: PhotoDetailViewHolder,
    private val date: Int,
    private val parentContainer: Int,
    private val view: Int
) : Runnable {

    override fun run() {
        val selectedPhoto = holder.selectedPhoto ?: return
        // The month argument is zero-based
        selectedPhoto.date = LocalDate(date, parentContainer + 1, view).toString()
        selectedPhoto.lastEditTimeStamp = holder.clock.now()
        holder.photoDao.deleteRecord(selectedPhoto)
        ArchTaskExecutor.getInstance().postToMainThread(DeferredUiRunnable(holder, 3))
    }
}
