/*
 * A date-picker callback that moves a filter dialog's end date to 23:59:59 of the picked day and
 * marks the range custom. It keeps the start no later than the end.
 */
package app.analysis;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.solbetor.hcssmobile.analysis.FilterSelectionDialogFragment;

import java.util.Calendar;

public final class EndDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final FilterSelectionDialogFragment fragment;

    public EndDateSetListener(FilterSelectionDialogFragment filterSelectionDialogFragment) {
        this.fragment = filterSelectionDialogFragment;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // month is zero-based, as DatePicker reports it. set() leaves the millisecond field at the
        // current time's value.
        calendar.set(year, month, day, 23, 59, 59);
        long timeInMillis = calendar.getTimeInMillis();
        FilterSelectionDialogFragment filterSelectionDialogFragment = this.fragment;
        long currentStart = filterSelectionDialogFragment.startDate;
        if (timeInMillis < currentStart) {
            // Keeps the range length by moving the start back. Example: start day 10 00:00:00 and
            // end day 12 23:59:59 give a length of 2 days 23:59:59, so picking day 5 sets the
            // start to day 3 00:00:00.
            long rangeLength = filterSelectionDialogFragment.endDate - currentStart;
            filterSelectionDialogFragment.setStartDate(calendar.getTimeInMillis() - rangeLength);
        }
        filterSelectionDialogFragment.setEndDate(calendar.getTimeInMillis());
        filterSelectionDialogFragment.selectDateRangeType(DateRange.CUSTOM_RANGE);
    }
}
