/*
 * Single-method callback that hands a MeetingDetailActivity instance to its implementer.
 */
package app.meetingdetail;

import com.solbetor.hcssmobile.meetings.detail.MeetingDetailActivity;

public interface ActivityCallback {

    void onActivityAvailable(MeetingDetailActivity activity);
}
