package app.meetings.ui

import app.dao.AppDao
import app.model3.MeetingEmployee

class AttendeeSaveTask(val dao: AppDao, val holder: AttendeeViewHolder) : Runnable {
    private val queuedAttendee = holder.attendee
    private val queuedMeetingId = holder.meetingId

    override fun run() {
        // The holder is read when the task is queued, not when it runs, since a recycled holder may
        // by then hold another attendee or none.
        val attendee = queuedAttendee!!
        val attendeeEntity = MeetingEmployee(null, attendee.employeeId, queuedMeetingId, true, true, null)
        dao.insertEmployee(attendeeEntity)
    }
}
