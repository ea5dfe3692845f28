/*
 * Focus handler that, when its view gains focus, posts a DeferredActionRunnable for the activity
 * with the constant 2 to the main thread; losing focus does nothing.
 */
package app.meetingdetail;

import android.view.View;

import app.maintenance.ui.DeferredActionRunnable;
import com.solbetor.hcssmobile.meetings.detail.MeetingDetailActivity;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class FocusEventListener implements View.OnFocusChangeListener {
    public final MeetingDetailActivity activity;

    public FocusEventListener(MeetingDetailActivity meetingDetailActivity) {
        this.activity = meetingDetailActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        MeetingDetailActivity meetingDetailActivity = this.activity;
        if (z) {
            // Posting instead of running inline lets the current focus dispatch finish before the
            // action runs.
            AndroidSchedulers.mainThread().scheduleDirect(new DeferredActionRunnable(meetingDetailActivity, 2));
        }
    }
}
