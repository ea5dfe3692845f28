package app.history.calendar;

import com.solbetor.hcssmobile.history.Hilt_HistoryActivity;

public final class HistoryRefreshListener implements h.b_2 {
    public final Hilt_HistoryActivity activity;

    public HistoryRefreshListener(Hilt_HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(f.i_2 context) {
        this.activity.inject();
    }
}
