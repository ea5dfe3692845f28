/*
 * Callback taking a nullable String for the held topic: a non-null value opens the attachment
 * viewer with the topic's name and that string, while null shows a dialog whose positive button
 * passes the topic to a CreateJhaClickListener.
 */
package app.meetingdetail;

import androidx.appcompat.app.AlertDialog;

import com.solbetor.hcssmobile.meetings.detail.MeetingDetailActivity;
import meeting.DisplayableTopic;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.solbetor.hcssmobile.R;

public final class ShowResultHandler implements Function1 {
    public final MeetingDetailActivity activity;
    public final DisplayableTopic topic;

    public ShowResultHandler(MeetingDetailActivity meetingDetailActivity, DisplayableTopic displayableTopic) {
        this.activity = meetingDetailActivity;
        this.topic = displayableTopic;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        DisplayableTopic displayableTopic = this.topic;
        MeetingDetailActivity meetingDetailActivity = this.activity;
        if (str != null) {
            meetingDetailActivity.openAttachmentViewer(displayableTopic.name, str);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(meetingDetailActivity);
            builder.setTitle(R.string.no_category);
            builder.setMessage(2132020179);
            // The positive listener captures the activity and the topic, so the follow-up acts on
            // the same topic this callback was built for.
            builder.setPositiveButton(
                    2132020242,
                    new CreateJhaClickListener(meetingDetailActivity, displayableTopic));
            // With a null listener, the negative button only dismisses the dialog.
            builder.setNegativeButton(R.string.no, null);
            builder.show();
        }
        return Unit.INSTANCE;
    }
}
