/*
 * Holds one photo cell. The image view gets a ClickRouter when the holder is created, and the
 * adapter sets photo and selected on every bind. Taps are therefore handled for whichever photo
 * the recycled holder currently shows.
 */
package app.meetingdetail

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.ClickRouter
import com.solbetor.hcssmobile.meetings.detail.MeetingDetailActivity
import app.ui.binding.ItemPhotoBinding
import app.model3.MeetingPhoto

class MeetingPhotoViewHolder(
    val context: MeetingDetailActivity,
    val dialogHandler: MeetingDetailActivity,
    binding: ItemPhotoBinding
) : RecyclerView.ViewHolder(binding.rootView) {
    var photo: MeetingPhoto? = null
    val imageView: ImageView
    var selected = true

    init {
        imageView = binding.imageView
        imageView.setOnClickListener(ClickRouter(this, 2))
    }
}
