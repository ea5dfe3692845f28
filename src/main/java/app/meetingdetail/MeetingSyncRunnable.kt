/*
 * Marks a meeting ready to send and saves it through the view model. When the activity has a
 * meeting id, it also stores a MEETING transmission for it. In every case it then requests an
 * expedited sync.
 */
package app.meetingdetail

import android.content.Context

import app.filemanager.jodaDateToEpochMillis

import account.AccountUtils

import com.solbetor.hcssmobile.meetings.detail.MeetingDetailActivity
import com.solbetor.hcssmobile.meetings.work.MeetingsSyncWorker
import app.model3.Meeting
import app.model3.Transmission
import app.model3.TransmissionType

import org.joda.time.LocalDate

class MeetingSyncRunnable(
    private val meeting: Meeting,
    private val activity: MeetingDetailActivity,
    private val context: Context
) : Runnable {

    override fun run() {
        meeting.readyToSend = true
        activity.viewModel.updateMeeting(meeting)
        // With no meetingId, no transmission is written, but the sync is still enqueued.
        if (activity.meetingId != null) {
            val dao = activity.mManager.getDatabase(
                AccountUtils
                    .getAccount(context)
            ).transmissionDao()
            // Queue the meeting for sending; a missing job id is stored as -1
            val transmit = Transmission(
                activity.meetingId!!,
                TransmissionType.MEETING,
                LocalDate.parse(activity.meeting!!.date).jodaDateToEpochMillis(),
                activity.meeting?.jobId ?: -1L
            )
            // The transmission's time is the meeting's date string parsed by Joda's ISO LocalDate
            // parser and converted to epoch millis. activity.meeting must therefore be non-null
            // and hold a parseable date.
            dao.updateConfig(transmit)
        }
        MeetingsSyncWorker.SyncScheduler.enqueueExpedited(activity)
    }
}
