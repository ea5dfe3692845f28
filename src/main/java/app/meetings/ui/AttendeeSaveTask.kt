package app.meetings.ui

import app.dao.AppDao
import app.model3.MeetingEmployee

class AttendeeSaveTask(val dao: AppDao, val holder: AttendeeViewHolder) : Runnable {
    override fun run() {
        // The holder is read when the task runs, not when it was queued. A recycled holder may by
        // then hold another attendee, and a null one throws.
        val attendee = holder.attendee!!
        val attendeeEntity = MeetingEmployee(null, attendee.employeeId, holder.meetingId, true, true, null)
        dao.insertEmployee(attendeeEntity)
    }
}
