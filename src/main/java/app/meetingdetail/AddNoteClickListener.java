/*
 * Dialog button handler that reads two text fields from the dialog's view and, when the first is
 * non-empty, hands both strings to a SaveMeetingTask on the RxJava io scheduler, so the save runs
 * off the main thread.
 */
package app.meetingdetail;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import app.dao.AppDao;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.solbetor.hcssmobile.meetings.detail.MeetingDetailActivity;

public final class AddNoteClickListener implements DialogInterface.OnClickListener {
    public final View view;
    public final MeetingDetailActivity activity;
    public final AppDao repository;

    public AddNoteClickListener(View view, MeetingDetailActivity meetingDetailActivity, AppDao repository) {
        this.view = view;
        this.activity = meetingDetailActivity;
        this.repository = repository;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        View view = this.view;
        // Both texts are read here on the UI thread, before scheduling, because the views must not
        // be touched from the io thread.
        String string = ((EditText) view.findViewById(2131429376)).getText().toString();
        String string2 = ((EditText) view.findViewById(2131429377)).getText().toString();
        // An empty first field skips the save entirely, while the second field may be empty.
        if (string.length() > 0) {
            Schedulers.io().scheduleDirect(new SaveMeetingTask(this.activity, string, string2, this.repository));
        }
    }
}
