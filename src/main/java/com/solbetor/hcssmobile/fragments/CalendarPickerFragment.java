/*
 * Fragment that shows one date as three labels (weekday, day of month, month name) and reports to
 * its host activity through CalendarPickerListener. onCreateView inflates the layout, finds the
 * labels and fills them from selectedTime, or from the current time when none is set. updateDate
 * redraws the labels for any millisecond time and is also called by the date-set callback after
 * the user picks a date. The host activity must implement the listener, which is held only between
 * onAttach and onDetach.
 */
package com.solbetor.hcssmobile.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class CalendarPickerFragment extends Fragment {
    public TextView dayText;
    public CalendarPickerListener listener;
    public TextView monthText;
    /**
     * Held in seconds, not milliseconds: onCreateView multiplies it by 1000. The constructor's -1
     * means no time is chosen, so the current time is shown; 0 counts as a real time.
     */
    public int selectedTime;
    public TextView weekdayText;

    /**
     * Implemented by the host activity: onDateChanged receives the picked date, and
     * calendarClicked receives a clicked view.
     */
    public interface CalendarPickerListener {
        void calendarClicked(View view);

        void onDateChanged(Calendar calendar);
    }

    public CalendarPickerFragment() {
        this.selectedTime = -1;
    }

    /**
     * Requires onCreateView to have run, because it writes to the three TextViews assigned there.
     * Formatting uses the device's default locale on every call.
     */
    public final void updateDate(long j) {
        Calendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTimeInMillis(j);
        Date time = gregorianCalendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE", Locale.getDefault());
        // For today the weekday label shows a fixed string resource in capitals instead of the day
        // name; other days show the full weekday name with caps turned off again.
        if (DateUtils.isToday(gregorianCalendar.getTimeInMillis())) {
            this.weekdayText.setAllCaps(true);
            this.weekdayText.setText(2132019824);
        } else {
            this.weekdayText.setAllCaps(false);
            this.weekdayText.setText(simpleDateFormat.format(time));
        }
        // "d" gives the day without padding (5, not 05), and "MMMM" gives the full month name.
        this.dayText.setText(new SimpleDateFormat("d", Locale.getDefault()).format(time));
        this.monthText.setText(new SimpleDateFormat("MMMM", Locale.getDefault()).format(time));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that lacks the interface fails at attach, with the ClassCastException
            // rethrown using a message that names the activity.
            this.listener = (CalendarPickerListener) activity;
        } catch (ClassCastException unused) {
            throw new ClassCastException(activity.toString() + " must implement CalendarPickerListener to work.");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // The instance is retained, so selectedTime survives configuration changes.
        setRetainInstance(true);
        View inflate = layoutInflater.inflate(2131624175, viewGroup, false);
        this.monthText = (TextView) inflate.findViewById(2131429435);
        this.dayText = (TextView) inflate.findViewById(2131428248);
        this.weekdayText = (TextView) inflate.findViewById(2131430992);
        int i = this.selectedTime;
        // The seconds value is widened to long before multiplying. For example, selectedTime 86400
        // becomes updateDate(86400000). A value of -1 falls through to the current time.
        if (i >= 0) {
            updateDate(i * 1000L);
        } else {
            updateDate(System.currentTimeMillis());
        }
        return inflate;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to the activity after detaching.
        this.listener = null;
    }
}
