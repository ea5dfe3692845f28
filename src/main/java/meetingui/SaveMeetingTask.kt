package meetingui

import android.content.Intent
import app.dao.AppDao
import app.model3.Meeting
import com.solbetor.hcssmobile.meetings.MeetingSelectionActivity
import com.solbetor.hcssmobile.meetings.detail.MeetingDetailActivity

/**
 * Stores a new meeting and opens it in the detail screen under the id it was given.
 */
class SaveMeetingTask(
    val dao: AppDao,
    val meeting: Meeting,
    val activity: MeetingSelectionActivity
) : Runnable {

    override fun run() {
        val meetingId = dao.insertMeeting(meeting)
        val intent = Intent(activity, MeetingDetailActivity::class.java)
        intent.putExtra("extra_meeting_id", meetingId)
        activity.startActivity(intent)
    }
}
