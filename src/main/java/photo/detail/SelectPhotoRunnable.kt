/*
 * Moves selection to a neighbouring photo, then records the given photo and schedules a
 * BackgroundTask on the main thread. The neighbour is the previous item, or item 1 when position
 * is 0. For example, size 5 with position 3 gives neighbour 2. Lists with at most one photo get id
 * -2.
 */
package photo.detail

import account.AccountUtils
import app.model3.Photo
import com.solbetor.hcssmobile.photo.PhotoSwipeFragment
import app.maintenance.ui.BackgroundTask
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class SelectPhotoRunnable(val fragment: PhotoSwipeFragment, val position: Int, val photo: Photo) :
    Runnable {
    override fun run() {
        // todo: needs to scroll to next or previos position then reload
        var newFocusId: Long? = null
        val size = fragment.photos!!.size
        val newPosition = if (size > 1) {
            if (position == 0) 1 else position - 1
        } else -1
        if (newPosition != -1) {
            val photo = fragment.photos!![newPosition]
            newFocusId = photo.id
        }
        // -2 is used both when there is no neighbour and when the neighbour's id is null.
        val newSelectId = newFocusId ?: -2
        fragment.selectionState?.setSelected(newSelectId, true)
        val store = fragment.mManager.getDatabase(AccountUtils.getAccount(fragment.context))
        // Runs after selection changes, so the store sees the photo after focus has moved.
        store.photoDao().insertRecord(photo)
        AndroidSchedulers.mainThread().scheduleDirect(BackgroundTask(1, fragment, photo))
    }
}
