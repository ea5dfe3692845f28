package chatheader

import app.dao.AppDao
import app.meetings.ui.AttendeeViewHolder

/**
 * Background work queued from the meeting attendee list. Kind 4 (the only one queued) removes the
 * holder's meeting_employee row when its box is unchecked.
 */
class ChatHeaderAction(val kind: Int, val dao: AppDao, val holder: AttendeeViewHolder) : Runnable {
    // Read when the task is queued; deleteByJob deletes the meeting_employee row with this _id.
    private val queuedMeetingEmployeeId = holder.attendee?.meetingEmployeeId

    override fun run() {
        val meetingEmployeeId = queuedMeetingEmployeeId ?: return
        dao.deleteByJob(meetingEmployeeId)
    }
}
