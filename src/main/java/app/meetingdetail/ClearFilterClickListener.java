package app.meetingdetail;

import android.content.DialogInterface;

import app.model3.Meeting;
import com.solbetor.hcssmobile.meetings.detail.MeetingDetailActivity;

/**
 * Writes a copy of the captured meeting with its boolean flag set true.
 */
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
        // Built from the Meeting passed at construction, not the activity's current meeting; the
        // button index is ignored.
        meetingDetailActivity.getViewModel().updateMeeting(
                Meeting.copy$default(
                        this.filter, null, null, null, null, null, null, true, null, null,
                        114687));
    }
}
