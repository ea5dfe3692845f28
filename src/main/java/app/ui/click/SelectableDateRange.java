package app.ui.click;

import android.os.Parcelable;

import java.util.Calendar;

public interface SelectableDateRange extends Parcelable {
    Calendar getMaxDate();

    Calendar getMinDate();

    /**
     * Field 1 is Calendar.YEAR, so both defaults take the year of the bounding date.
     */
    default int getMaxYear() {
        return getMaxDate().get(1);
    }

    default int getMinYear() {
        return getMinDate().get(1);
    }

    Calendar getSelectableDateClosest(Calendar calendar);

    // Returns true when the given date can not be selected.
    boolean isSelectableDate(int year, int month, int day);
}
