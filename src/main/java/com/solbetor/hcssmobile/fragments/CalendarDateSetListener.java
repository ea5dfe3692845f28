/*
 * Date-set callback for a CalendarPickerFragment. It starts a Calendar from a stored base time and
 * replaces the year, month and day with the user's pick. It then redraws the fragment's date
 * labels from that time cut to whole seconds, and passes the Calendar to the fragment's listener.
 */
package com.solbetor.hcssmobile.fragments;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

public final class CalendarDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final CalendarPickerFragment calendarFragment;
    /**
     * Passed to setTimeInMillis as milliseconds; its hour, minute and second carry into the result
     * because onDateSet replaces only the date fields.
     */
    public final int timeMillis;

    public CalendarDateSetListener(CalendarPickerFragment calendarFragment, int timeMillis) {
        this.calendarFragment = calendarFragment;
        this.timeMillis = timeMillis;
    }

    @Override
    public final void onDateSet(DatePicker view, int i, int i2, int i3) {
        CalendarPickerFragment calendarPickerFragment = this.calendarFragment;
        // Keeps the fragment instance across configuration changes at the moment a date is picked.
        calendarPickerFragment.setRetainInstance(true);
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(this.timeMillis);
        // i, i2 and i3 are the picker's year, zero-based month and day of month. Calendar.set with
        // three arguments changes only those fields, so the time of day from timeMillis stays.
        instance.set(i, i2, i3);
        // Drop the sub-second part before showing the date.
        calendarPickerFragment.updateDate((int) (instance.getTimeInMillis() / 1000L) * 1000L);
        // Depends on listener being non-null, which holds only while the fragment is attached;
        // onDetach clears it.
        calendarPickerFragment.listener.onDateChanged(instance);
    }
}
