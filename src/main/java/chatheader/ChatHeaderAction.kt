package chatheader

import app.dao.AppDao
import app.meetings.ui.AttendeeViewHolder

/**
 * Background work queued from the meeting attendee list. Kind 4 (the only one queued) removes the
 * holder's meeting_employee row when its box is unchecked.
 */
class ChatHeaderAction(val kind: Int, val dao: AppDao, val holder: AttendeeViewHolder) : Runnable {
    override fun run() {
        // Read when the task runs; deleteByJob deletes the meeting_employee row with this _id.
        val meetingEmployeeId = holder.attendee?.meetingEmployeeId ?: return
        dao.deleteByJob(meetingEmployeeId)
    }
}
