/*
 * Shows meeting photos, loading each one with Glide from the photo's stored URI converted by
 * ImageFiles.toUri, centre-cropped into the cell. The items list and editable flag are plain
 * properties set from outside. Neither notifies the adapter, so callers must notify it before the
 * views change.
 */
package app.meetingdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solbetor.hcssmobile.meetings.detail.MeetingDetailActivity
import app.filemanager.ImageFiles
import app.ui.binding.ItemPhotoBinding
import app.model3.MeetingPhoto

class MeetingPhotoAdapter(
    val activity: MeetingDetailActivity,
    val handler: MeetingDetailActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<MeetingPhoto>? = null

    var editable = true

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemPhotoBinding.inflate(LayoutInflater.from(activity), parent)
        val viewHolder = MeetingPhotoViewHolder(activity, handler, binding)
        return viewHolder
    }

    /**
     * A null list gives zero rows, so onBindViewHolder's `items!!` is never reached.
     */
    override fun getItemCount() = items?.size ?: 0

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val viewHolder = holder as MeetingPhotoViewHolder
        val item = items!![position]
        viewHolder.photo = item
        // The holder's selected flag mirrors editable rather than a user choice.
        viewHolder.selected = editable

        Glide.with(activity)
            .load(ImageFiles.toUri(item.photoUri))
            .centerCrop()
            .into(viewHolder.imageView)
    }
}
