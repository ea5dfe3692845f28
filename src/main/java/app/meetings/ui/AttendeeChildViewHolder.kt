/*
 * Holds one attendee row's four text views, taken from a quad-text binding, and the meeting bound
 * to it; the date section adapter fills the views and sets attendee on each bind.
 */
package app.meetings.ui

import androidx.recyclerview.widget.RecyclerView
import app.model3.Meeting
import app.ui.binding.LinearQuadTextBinding
import app.ui.click.DatePickerClickListener
import com.solbetor.hcssmobile.meetings.MeetingCopyAttendeeDialog

class AttendeeChildViewHolder(
    binding: LinearQuadTextBinding,
    val parentDialog: MeetingCopyAttendeeDialog) : RecyclerView.ViewHolder(binding.root)
{

    val nameView = binding.detail
    val emailView = binding.title
    val phoneView = binding.footer
    val titleView = binding.subtitle

    var attendee: Meeting? = null

    init {
        // Set click listeners
        val callback = DatePickerClickListener(this, 3)
        binding.container.setOnClickListener(callback)
    }

}
