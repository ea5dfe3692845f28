/*
 * Callback taking a nullable Uri: with a uri it shares the meeting PDF under the held name and
 * stores, through the view model, a copy of the held Meeting carrying that uri; with null it shows
 * a long toast.
 */
package app.meetingdetail;

import android.net.Uri;
import android.widget.Toast;

import app.model3.Meeting;
import com.solbetor.hcssmobile.meetings.detail.MeetingDetailActivity;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ImagePickedHandler implements Function1 {
    public final MeetingDetailActivity activity;
    public final String name;
    public final Meeting state;

    public ImagePickedHandler(MeetingDetailActivity meetingDetailActivity, String str, Meeting meeting) {
        this.activity = meetingDetailActivity;
        this.name = str;
        this.state = meeting;
    }

    @Override
    public final Object invoke(Object obj) {
        Uri uri = (Uri) obj;
        if (uri != null) {
            this.activity.shareMeetingPdf(uri, this.name);
            // The copy starts from the Meeting captured at construction, not from the activity's
            // current one.
            this.activity.getViewModel().updateMeeting(Meeting.copy$default(this.state, null, null, null, null, null, null, false, null, uri, 65535));
        } else {
            Toast.makeText(this.activity, this.activity.getString(2132018929), 1).show();
        }
        return Unit.INSTANCE;
    }
}
