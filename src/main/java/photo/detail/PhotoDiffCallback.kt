/*
 * Tells DiffUtil how an old photo snapshot maps onto the fragment's current photos, which are read
 * live at each call. Items match by id only. Contents always count as the same, so matched photos
 * produce no change updates.
 */
package photo.detail

import androidx.recyclerview.widget.DiffUtil
import app.model3.Photo
import com.solbetor.hcssmobile.photo.PhotoSwipeFragment

class PhotoDiffCallback(val oldList: List<Photo>?, val fragment: PhotoSwipeFragment) :
    DiffUtil.Callback() {
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return true
    }

    override fun getOldListSize(): Int {
        return oldList!!.size
    }

    override fun getNewListSize(): Int {
        // The size is read from the fragment, so its photos must not change while the diff runs.
        return fragment.photos!!.size
    }

    // positions match when the photos at both carry the same id
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldid = oldList!![oldItemPosition].id
        val newPhoto = fragment.photos!![newItemPosition]
        val newid = newPhoto.id
        return oldid == newid
    }

}
