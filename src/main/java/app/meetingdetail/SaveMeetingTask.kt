/*
 * Runnable that adds a new attendee to the activity's meeting, marked attended and on site, with a
 * random UUID guid and no id or signature.
 */
package app.meetingdetail

import com.solbetor.hcssmobile.meetings.detail.MeetingDetailActivity
import app.dao.AppDao
import java.util.UUID
import app.model3.MeetingAttendee

class SaveMeetingTask(
    val activity: MeetingDetailActivity,
    val name: String,
    val detail: String,
    val api: AppDao
) : Runnable {

    override fun run() {
        val uuid = UUID.randomUUID().toString()
        // Throws if no meeting is loaded or the meeting has no id yet.
        val parentId = activity.meeting!!.id!!
        val attendee = MeetingAttendee(id = null, guid = uuid, meetingId = parentId, attended = true, onSite = true, name = name, note = detail, signatureUri = null)
        api.insertAttendee(attendee)
    }
}
