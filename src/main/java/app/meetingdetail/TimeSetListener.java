/*
 * Time picker handler that writes the chosen hour and minute into the activity's current Meeting
 * by pushing a copy through the view model.
 */
package app.meetingdetail;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.model3.Meeting;
import com.solbetor.hcssmobile.meetings.detail.MeetingDetailActivity;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final MeetingDetailActivity activity;

    public TimeSetListener(MeetingDetailActivity meetingDetailActivity) {
        this.activity = meetingDetailActivity;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        MeetingDetailActivity meetingDetailActivity = this.activity;
        Meeting meeting = meetingDetailActivity.getMeeting();
        // If no meeting is loaded, the picked time is dropped.
        if (meeting != null) {
            // Only the hour and minute arguments change: picking 14:30 passes i = 14 and i2 = 30,
            // and every other field, hasStarted included, is copied from its getter.
            meetingDetailActivity.getViewModel().updateMeeting(
                    meeting.copy(meeting.getId(), meeting.getGuid(), meeting.getBusinessUnitId(), meeting.getJobId(),
                            meeting.getMeetingTypeGuid(), meeting.getDate(), i, i2, meeting.getDuration(),
                            meeting.getReadyToSend(), meeting.getSyncTimeStamp(), meeting.isScheduled(),
                            meeting.isScheduledForJob(), meeting.getScheduleGuid(), meeting.getHasStarted(),
                            meeting.getNote(), meeting.getPdfUri()));
        }
    }
}
