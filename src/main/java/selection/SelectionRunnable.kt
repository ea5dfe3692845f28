package selection

import app.model3.MeetingAttendee
import app.model3.MeetingEmployee
import com.solbetor.hcssmobile.meetings.MeetingCopyAttendeeDialog
import java.util.UUID

/**
 * Copies one person of another meeting into the dialog's meeting. Kind 4 copies an employee
 * attendee (MeetingEmployee); any other kind a visitor (MeetingAttendee), under a new guid. The
 * copy gets a new row id and no signature: it signs for the new meeting.
 */
class SelectionRunnable(val kind: Int, val dialog: MeetingCopyAttendeeDialog, val item: Any) : Runnable {

    override fun run() {
        val meetingId = dialog.meetingId ?: return
        when (kind) {
            4 -> dialog.meetingDao.insertEmployee(
                (item as MeetingEmployee).copy(id = null, meetingId = meetingId, signatureUri = null)
            )
            else -> dialog.meetingDao.insertAttendee(
                (item as MeetingAttendee).copy(
                    id = null,
                    guid = UUID.randomUUID().toString(),
                    meetingId = meetingId,
                    signatureUri = null
                )
            )
        }
    }
}
