/*
 * Dialog button handler that pushes a copy of the held Meeting to the activity's view model,
 * identical except that the argument in the hasStarted position (matching TimeSetListener's copy
 * call) is set to true.
 */
package app.meetingdetail;

import android.content.DialogInterface;

import app.model3.Meeting;
import com.solbetor.hcssmobile.meetings.detail.MeetingDetailActivity;

public final class ClearFilterClickListener implements DialogInterface.OnClickListener {
    public final MeetingDetailActivity activity;
    public final Meeting filter;

    public ClearFilterClickListener(MeetingDetailActivity meetingDetailActivity, Meeting meeting) {
        this.activity = meetingDetailActivity;
        this.filter = meeting;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MeetingDetailActivity meetingDetailActivity = this.activity;
        // Every other field is passed from its own getter, so id, guid, schedule and pdfUri carry
        // over; any button index i has the same effect.
        meetingDetailActivity.getViewModel().updateMeeting(
                this.filter.copy(this.filter.getId(), this.filter.getGuid(), this.filter.getBusinessUnitId(),
                        this.filter.getJobId(), this.filter.getMeetingTypeGuid(), this.filter.getDate(),
                        this.filter.getHour(), this.filter.getMinute(), this.filter.getDuration(),
                        this.filter.getReadyToSend(), this.filter.getSyncTimeStamp(), this.filter.isScheduled(),
                        this.filter.isScheduledForJob(), this.filter.getScheduleGuid(), true,
                        this.filter.getNote(), this.filter.getPdfUri()));
    }
}
