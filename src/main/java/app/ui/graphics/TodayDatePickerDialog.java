/*
 * Date picker whose added neutral button passes today's date straight to the listener given at
 * construction. It does not move the picker to today or use the date the user has picked.
 */
package app.ui.graphics;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * DatePickerDialog with an additional neutral 'TODAY' button that reports the current date to
 * the listener.
 */
public final class TodayDatePickerDialog extends DatePickerDialog {

    public TodayDatePickerDialog(Context context, OnDateSetListener listener, int year, int month,
        int dayOfMonth) {

        super(context, listener, year, month, dayOfMonth);

        // Neutral TODAY button

        setButton(DialogInterface.BUTTON_NEUTRAL, "TODAY",
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int what) {
                    // Only the neutral button reports a date, even if this listener ends up on
                    // another button.
                    if (what == DialogInterface.BUTTON_NEUTRAL) {
                        // Calendar.getInstance uses the default time zone, so "today" is the
                        // device's local date.
                        Calendar cal = Calendar.getInstance();
                        DatePicker picker = getDatePicker();
                        // Calendar.MONTH is zero-based, the same convention OnDateSetListener
                        // uses. For example, March arrives as 2.
                        listener.onDateSet(picker, cal.get(Calendar.YEAR),
                            cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)
                        );
                    }
                }
            }
        );
    }
}
