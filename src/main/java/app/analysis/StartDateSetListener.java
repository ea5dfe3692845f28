/*
 * A date-picker callback that moves a filter dialog's start date to 00:00:00 of the picked day and
 * marks the range custom. It keeps the end no earlier than the start.
 */
package app.analysis;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.solbetor.hcssmobile.analysis.FilterSelectionDialogFragment;

import java.util.Calendar;

public final class StartDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final FilterSelectionDialogFragment fragment;

    public StartDateSetListener(FilterSelectionDialogFragment filterSelectionDialogFragment) {
        this.fragment = filterSelectionDialogFragment;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // month is zero-based. set() leaves the millisecond field at the current time's value.
        calendar.set(year, month, day, 0, 0, 0);
        long timeInMillis = calendar.getTimeInMillis();
        FilterSelectionDialogFragment filterSelectionDialogFragment = this.fragment;
        long currentEnd = filterSelectionDialogFragment.endDate;
        if (timeInMillis > currentEnd) {
            // Keeps the range length by moving the end forward. Example: start day 10 00:00:00 and
            // end day 12 23:59:59; picking day 20 sets the end to day 22 23:59:59.
            long rangeLength = currentEnd - filterSelectionDialogFragment.startDate;
            filterSelectionDialogFragment.setEndDate(calendar.getTimeInMillis() + rangeLength);
        }
        filterSelectionDialogFragment.setStartDate(calendar.getTimeInMillis());
        filterSelectionDialogFragment.selectDateRangeType(DateRange.CUSTOM_RANGE);
    }
}
