/*
 * Holds one image-and-checkbox row for a TopicGroupSelected along with the meeting id and context.
 * An ItemCheckListener for this holder is set on the checkbox once at creation, so rebinding only
 * swaps attendee.
 */
package app.meetings.ui

import android.content.Context
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageCheckRowBinding
import meeting.TopicGroupSelected

class MeetingViewHolder(
    val context: Context,
    binding: ImageCheckRowBinding,
    val meetingId: Long
) : RecyclerView.ViewHolder(binding.root) {
    val checkBox: AppCompatCheckBox = binding.checkBox
    val imageView: AppCompatImageView = binding.icon
    var attendee: TopicGroupSelected? = null

    init {
        checkBox.setOnCheckedChangeListener(ItemCheckListener(this))
    }
}
