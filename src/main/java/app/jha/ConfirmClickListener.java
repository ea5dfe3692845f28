/*
 * Dialog confirm handler whose kind picks one of two actions on the target it holds: kind 0 sends
 * a recorded JHA from a SendJhaDialogFragment, and any other kind opens a media picker from a
 * MeetingDetailActivity. The target's runtime type must match the kind, since each branch casts it
 * without checking. The send path marks the record ready, queues its transmission and sync, then
 * hands over to the hold-meeting dialog.
 */
package app.jha;

import android.accounts.Account;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;

import androidx.activity.result.PickVisualMediaRequest;

import app.dao.SafetyDao;
import app.model3.JHARecordedActivity;
import app.model3.Transmission;
import app.model3.TransmissionType;

import account.AccountUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.solbetor.hcssmobile.meetings.detail.MeetingDetailActivity;
import com.solbetor.hcssmobile.safety.jha.HoldMeetingDialogFragment;
import com.solbetor.hcssmobile.safety.jha.SendJhaDialogFragment;
import com.solbetor.hcssmobile.safety.work.SafetySyncWorker;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {

    /**
     * 0 selects the send path; every other value selects the media picker path.
     */
    public final int kind;
    public final Object target;

    public ConfirmClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        Object obj = this.target;
        switch (kind) {
            case 0:
                SendJhaDialogFragment sendJhaDialogFragment = (SendJhaDialogFragment) obj;
                FirebaseAnalytics.getInstance(sendJhaDialogFragment.getContext()).logEvent("send_jha", null);
                Account account = AccountUtils.getAccount(sendJhaDialogFragment.requireContext());
                SafetyDao safetyDao = sendJhaDialogFragment.jhaSender.getDatabase(account).sentJhaDao();
                // The recorded activity's id is the last path segment of recordedJhaUri.
                JHARecordedActivity recordedActivity = safetyDao.getRecordedActivity(ContentUris.parseId(sendJhaDialogFragment.recordedJhaUri));
                // The activity is flagged ready to send and saved, and a Transmission row is
                // written, before the sync worker is enqueued, so both are in the database when
                // the work is queued.
                recordedActivity.setReadyToSend(true);
                safetyDao.updateActivity(recordedActivity);
                // The stored date is multiplied by 1000, turning seconds into milliseconds, e.g. 5
                // becomes 5000.
                Transmission transmission = new Transmission(ContentUris.parseId(sendJhaDialogFragment.recordedJhaUri), TransmissionType.JHA, recordedActivity.getDate() * 1000L, recordedActivity.getJobId());
                sendJhaDialogFragment.jhaSender.getDatabase(account).transmissionDao().updateConfig(transmission);
                Context context = sendJhaDialogFragment.requireContext();
                SafetySyncWorker.Companion.enqueue(context);
                // The follow-up dialog is shown through the activity's fragment manager rather
                // than this dialog's, because this dialog is dismissed on the next line.
                HoldMeetingDialogFragment.newInstance(sendJhaDialogFragment.recordedJhaUri).show(sendJhaDialogFragment.requireActivity().getSupportFragmentManager(), "holdSafetyMeeting");
                sendJhaDialogFragment.dismiss();
                return;
            default:
                MeetingDetailActivity meetingDetailActivity = (MeetingDetailActivity) obj;
                // The request uses the builder's defaults, with no media type set here.
                PickVisualMediaRequest request = new PickVisualMediaRequest.Builder().build();
                meetingDetailActivity.getPickFileLauncher().launch(request);
                return;
        }
    }
}
