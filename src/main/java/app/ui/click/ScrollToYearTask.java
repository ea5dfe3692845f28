/*
 * Runnable that, when run, positions a YearPickerView so the item at the stored position sits the
 * stored offset below the list's top edge.
 */
package app.ui.click;

import com.wdullaer.materialdatetimepicker.date.YearPickerView;

public final class ScrollToYearTask implements Runnable {
    public final YearPickerView view;
    public final int position;
    public final int offset;

    public ScrollToYearTask(YearPickerView view, int position, int offset) {
        this.view = view;
        this.position = position;
        this.offset = offset;
    }

    @Override
    public final void run() {
        int ignored = YearPickerView.u0;
        YearPickerView view = this.view;
        view.setSelectionFromTop(position, offset);
        // Requests a new layout pass after the selection is moved.
        view.requestLayout();
    }
}
