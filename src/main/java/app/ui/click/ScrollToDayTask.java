/*
 * Runnable that holds a DayPickerView and a position and acts on them when run. It calls
 * C1(position, 0) on the view's LinearLayoutManager, then calls A0 with the view's own o2. Finally
 * it passes the position to b on the r2 listener, if one is set.
 */
package app.ui.click;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.wdullaer.materialdatetimepicker.date.DayPickerGroup;
import com.wdullaer.materialdatetimepicker.date.DayPickerView;

public final class ScrollToDayTask implements Runnable {
    public final DayPickerView view;
    public final int position;

    public ScrollToDayTask(DayPickerView view, int position) {
        this.view = view;
        this.position = position;
    }

    @Override
    public final void run() {
        int ignored = DayPickerView.t2;
        DayPickerView view = this.view;
        // The cast throws ClassCastException if the view's layout manager is not a
        // LinearLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
        int position = this.position;
        layoutManager.C1(position, 0);
        view.A0(view.o2);
        DayPickerView.a_2 listener = view.r2;
        // The listener is cast to DayPickerGroup, so any other implementation of a_2 would throw
        // here.
        if (listener != null) {
            ((DayPickerGroup) listener).b(position);
        }
    }
}
