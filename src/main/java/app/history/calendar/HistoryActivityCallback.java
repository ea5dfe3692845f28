/*
 * Callback whose single method receives a HistoryActivity instance.
 */
package app.history.calendar;

import com.solbetor.hcssmobile.history.HistoryActivity;

public interface HistoryActivityCallback {
    void onHistoryActivity(HistoryActivity activity);
}
