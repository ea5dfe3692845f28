/*
 * Dialog button handler that opens the camera through the activity, whichever button index is
 * reported; the dialog argument is ignored.
 */
package app.meetingdetail;

import android.content.DialogInterface;

import com.solbetor.hcssmobile.meetings.detail.MeetingDetailActivity;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final MeetingDetailActivity activity;

    public ConfirmClickListener(MeetingDetailActivity meetingDetailActivity) {
        this.activity = meetingDetailActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.openCamera();
    }
}
