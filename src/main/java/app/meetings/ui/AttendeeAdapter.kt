/*
 * RecyclerView adapter that shows each MeetingEmployeeJoin in attendees as one checkbox labelled
 * with the employee code and description, ticked when the row already has a meetingEmployeeId.
 * Every holder gets this adapter's context and meetingId, which its listener uses when it queues
 * database work.
 */
package app.meetings.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckBoxPairBinding
import meeting.MeetingEmployeeJoin

class AttendeeAdapter(@JvmField val context: Context, val meetingId: Long) : RecyclerView.Adapter<AttendeeViewHolder>() {
    var attendees: List<MeetingEmployeeJoin>? = null

    /**
     * Stable ids come from employeeId. Attendees must be set before the list asks for ids or binds
     * rows, while getItemCount treats null as an empty list.
     */
    override fun getItemId(position: Int): Long = attendees!![position].employeeId

    override fun getItemCount(): Int = attendees?.size ?: 0
    override fun onBindViewHolder(holder: AttendeeViewHolder, position: Int) {
        val employee = attendees!![position]
        holder.attendee = employee
        val label = StringBuilder().append(employee.employeeCode).append(" ").append(employee.employeeDescription).toString()
        val checkBox = holder.checkBox
        checkBox.text = label
        val focusedObject = employee.meetingEmployeeId
        // Setting isChecked here fires the holder's listener, which compares against
        // meetingEmployeeId, so a bind alone queues no database work.
        checkBox.isChecked = focusedObject != null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttendeeViewHolder {
        val view = LayoutInflater.from(context).inflate(2131624365, parent, false)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        val checkBox = view as AppCompatCheckBox
        val binding = CheckBoxPairBinding(checkBox, checkBox)
        return AttendeeViewHolder(context, binding, meetingId)
    }

    init {
        setHasStableIds(true)
    }
}
