/*
 * Focus handler that, only when its view gains focus, posts a DropdownShowRunnable for the
 * activity to the main thread.
 */
package app.meetingdetail;

import android.view.View;

import com.solbetor.hcssmobile.meetings.detail.MeetingDetailActivity;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class FocusGainListener implements View.OnFocusChangeListener {
    public final MeetingDetailActivity activity;

    public FocusGainListener(MeetingDetailActivity meetingDetailActivity) {
        this.activity = meetingDetailActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        MeetingDetailActivity meetingDetailActivity = this.activity;
        if (z) {
            // Posting defers the dropdown until the focus change has finished dispatching, instead
            // of showing it from inside the callback.
            AndroidSchedulers.mainThread().scheduleDirect(new DropdownShowRunnable(meetingDetailActivity));
        }
    }
}
