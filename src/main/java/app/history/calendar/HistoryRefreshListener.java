/*
 * Once the activity's context becomes available, calls inject on the Hilt_HistoryActivity it was
 * built with; nothing else happens here.
 */
package app.history.calendar;

import com.solbetor.hcssmobile.history.Hilt_HistoryActivity;

public final class HistoryRefreshListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final Hilt_HistoryActivity activity;

    public HistoryRefreshListener(Hilt_HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        this.activity.inject();
    }
}
