/*
 * Handles the send-with-meeting choice of the hold-meeting dialog: reports the option, creates a
 * meeting for today in the current business unit and job, links it to the recorded JHA, and opens
 * that meeting's detail screen.
 */
package app.jha;

import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.injection2.AppPreferences;
import app.model3.JhaRecordLink;
import app.model3.Meeting;
import app.model3.MeetingType;

import com.solbetor.hcssmobile.meetings.detail.MeetingDetailActivity;
import com.solbetor.hcssmobile.safety.jha.HoldMeetingDialogFragment;

import java.util.UUID;

import org.joda.time.LocalDate;

import send.SendOption;

public final class SendWithMeetingClickListener implements DialogInterface.OnClickListener {

    public final HoldMeetingDialogFragment owner;

    public SendWithMeetingClickListener(HoldMeetingDialogFragment holdMeetingDialogFragment) {
        this.owner = holdMeetingDialogFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        HoldMeetingDialogFragment holdMeetingDialogFragment = this.owner;
        holdMeetingDialogFragment.sendOptionHandler.onOptionSelected(SendOption.SEND_WITH_MEETING);
        AppPreferences preferences = holdMeetingDialogFragment.businessUnitSource.getConfigStore();

        // The JHA id is the last path segment of the recordedJhaUri argument, which the dialog
        // must have been created with.
        long parseId = ContentUris.parseId((Uri) holdMeetingDialogFragment.getArguments().getParcelable("recordedJhaUri"));
        MeetingType meetingType = holdMeetingDialogFragment.appDao.getCurrentMeetingType();

        // The meeting gets a fresh random UUID, the current meeting type's GUID or null when there
        // is none, and today's LocalDate as text in year-month-day form.
        Meeting meeting = new Meeting((Long) null, UUID.randomUUID().toString(), preferences.getCurrentBusinessUnitFor(holdMeetingDialogFragment.getActivity()), Long.valueOf(preferences.getCurrentJobFor(holdMeetingDialogFragment.getActivity())), meetingType == null ? null : meetingType.getGuid(), LocalDate.now().toString(), (Integer) null, (Integer) null, (Long) null, false, 0L, false, false, (String) null, true, null, null);
        // The id returned by insertMeeting is needed for both the JhaRecordLink and the intent
        // extra, so the insert comes first.
        long meetingId = holdMeetingDialogFragment.appDao.insertMeeting(meeting);
        holdMeetingDialogFragment.appDao.insertJhaRecordLink(new JhaRecordLink(meetingId, parseId));
        Intent intent = new Intent(holdMeetingDialogFragment.getActivity(), MeetingDetailActivity.class);
        intent.putExtra("extra_meeting_id", meetingId);
        holdMeetingDialogFragment.startActivity(intent);
    }
}
