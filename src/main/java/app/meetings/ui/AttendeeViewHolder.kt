/*
 * Holds one attendee checkbox row together with its MeetingEmployeeJoin and meetingId, and
 * attaches a type-0 CheckChangeListener once so that toggles route back to this holder.
 */
package app.meetings.ui

import android.content.Context
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckBoxPairBinding
import meeting.MeetingEmployeeJoin

class AttendeeViewHolder(
    val context: Context,
    binding: CheckBoxPairBinding,
    val meetingId: Long
) : RecyclerView.ViewHolder(binding.firstCheckBox) {
    val checkBox: AppCompatCheckBox = binding.secondCheckBox
    var attendee: MeetingEmployeeJoin? = null

    init {
        checkBox.setOnCheckedChangeListener(CheckChangeListener(this, 0))
    }
}
