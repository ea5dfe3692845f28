/*
 * Click listener bound to one CalendarDay that reports that day to the adapter's item click
 * listener when its view is clicked.
 */
package app.history.calendar;

import android.view.View;

import com.solbetor.hcssmobile.history.CalendarDay;
import com.solbetor.hcssmobile.history.HistoryModuleAdapter;

public final class HistoryClickListener implements View.OnClickListener {
    public final HistoryModuleAdapter adapter;
    public final CalendarDay item;

    public HistoryClickListener(HistoryModuleAdapter historyModuleAdapter, CalendarDay calendarDay) {
        this.adapter = historyModuleAdapter;
        this.item = calendarDay;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The listener is read from the adapter on each click, so the current one is called.
        this.adapter.getListener().onItemClick(this.item);
    }
}
