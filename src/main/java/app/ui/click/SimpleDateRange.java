/*
 * Holds the bounds for a date picker: year limits, optional exact min and max calendars, an
 * optional set of the only selectable days and a set of disabled days. From these it answers
 * whether a day can be picked and which allowed day is nearest. A non-empty selectableDates set
 * takes precedence in every getter, then minDate/maxDate, with the year fields as the fallback.
 * New calendars use the attached dialog's zone, or the default zone when there is none.
 */
package app.ui.click;

import android.os.Parcel;
import android.os.Parcelable;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.HashSet;
import java.util.TimeZone;
import java.util.TreeSet;

import widgets.DateViewUtils;

public final class SimpleDateRange implements SelectableDateRange {
    /**
     * Reads the six values in exactly the order writeToParcel writes them, so changing one side
     * without the other corrupts restored ranges; the dialog is not in the parcel and stays null.
     */
    public static final Parcelable.Creator<SimpleDateRange> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // The int constructor keeps the field defaults, which the parcel values then
            // overwrite.
            SimpleDateRange range = new SimpleDateRange(0);
            range.minYear = parcel.readInt();
            range.maxYear = parcel.readInt();
            range.minDate = (Calendar) parcel.readSerializable();
            range.maxDate = (Calendar) parcel.readSerializable();
            range.selectableDates = (TreeSet) parcel.readSerializable();
            range.disabledDates = (HashSet) parcel.readSerializable();
            return range;
        }

        @Override
        public final Object[] newArray(int size) {
            return new SimpleDateRange[size];
        }
    };

    /**
     * Year limits apply alongside minDate/maxDate in isBeforeMin/isAfterMax; with the defaults,
     * years 1900 through 2100 are allowed.
     */
    public int minYear = 1900;
    public int maxYear = 2100;
    /**
     * Optional exact bounds; null means only the year fields limit the range.
     */
    public Calendar minDate;
    public Calendar maxDate;
    /**
     * Not parcelled; when set, the result of its o0() is passed to Calendar.getInstance for every
     * calendar built here.
     */
    public transient DatePickerDialog dialog;
    /**
     * Kept sorted; when non-empty, only its members are selectable and its first and last entries
     * define the range.
     */
    public TreeSet<Calendar> selectableDates = new TreeSet<>();
    /**
     * HashSet lookups use Calendar.equals, which compares the instant and the calendar settings,
     * so an entry matches only a probe that is identical after clearTime.
     */
    public HashSet<Calendar> disabledDates = new HashSet<>();

    public SimpleDateRange() {
    }

    public SimpleDateRange(int ignored) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final Calendar getMinDate() {
        // Every branch returns a copy or a new instance, so callers cannot change the stored
        // bounds through the result.
        Calendar calendar;
        if (!selectableDates.isEmpty()) {
            return (Calendar) selectableDates.first().clone();
        }
        if (minDate != null) {
            return (Calendar) minDate.clone();
        }
        DatePickerDialog datePickerDialog = dialog;
        if (datePickerDialog == null) {
            calendar = Calendar.getInstance(TimeZone.getDefault());
        } else {
            calendar = Calendar.getInstance(datePickerDialog.o0());
        }
        // Fields 1, 5 and 2 are YEAR, DAY_OF_MONTH and MONTH, so the fallback is 1 January of
        // minYear.
        calendar.set(1, minYear);
        calendar.set(5, 1);
        calendar.set(2, 0);
        return calendar;
    }

    @Override
    public final Calendar getMaxDate() {
        Calendar calendar;
        if (!selectableDates.isEmpty()) {
            return (Calendar) selectableDates.last().clone();
        }
        if (maxDate != null) {
            return (Calendar) maxDate.clone();
        }
        DatePickerDialog datePickerDialog = dialog;
        if (datePickerDialog == null) {
            calendar = Calendar.getInstance(TimeZone.getDefault());
        } else {
            calendar = Calendar.getInstance(datePickerDialog.o0());
        }
        calendar.set(1, maxYear);
        // Day 31 is set before month 11, but a lenient Calendar resolves the set fields together
        // on the next read, so the result is 31 December of maxYear whatever the current month.
        calendar.set(5, 31);
        calendar.set(2, 11);
        return calendar;
    }

    @Override
    public final boolean isSelectableDate(int year, int month, int day) {
        Calendar calendar;
        boolean result;
        DatePickerDialog datePickerDialog = dialog;
        if (datePickerDialog == null) {
            calendar = Calendar.getInstance(TimeZone.getDefault());
        } else {
            calendar = Calendar.getInstance(datePickerDialog.o0());
        }
        calendar.set(1, year);
        calendar.set(2, month);
        calendar.set(5, day);
        DateViewUtils.clearTime(calendar);
        // True when the date is disabled or missing from a non-empty set of selectable dates
        if (isDisabled(calendar)) {
            result = true;
        } else if (!selectableDates.isEmpty()) {
            DateViewUtils.clearTime(calendar);
            result = !selectableDates.contains(calendar);
        } else {
            result = false;
        }
        return result;
    }

    /**
     * @param day Date to check.
     *
     * @return True if this date can not be selected
     */
    public final boolean isDisabled(Calendar day) {
        DateViewUtils.clearTime(day);
        // A day is disabled if it is in disabledDates or falls outside either bound.
        if (disabledDates.contains(day) || isBeforeMin(day) || isAfterMax(day)) {
            return true;
        }
        return false;
    }

    public final boolean isBeforeMin(Calendar day) {
        // Both tests apply: a day in a year below minYear counts as too early even when minDate is
        // null or earlier.
        return (this.minDate != null && day.before(this.minDate)) || day.get(Calendar.YEAR) < minYear;
    }

    public final boolean isAfterMax(Calendar day) {
        return (this.maxDate != null && day.after(this.maxDate)) || day.get(Calendar.YEAR) > maxYear;
    }

    @Override
    public final int getMinYear() {
        // Example: with minYear 1900 and a minDate in a later year Y, Y is returned; a minDate in
        // an earlier year is ignored in favour of minYear.
        if (!selectableDates.isEmpty()) {
            return selectableDates.first().get(1);
        }
        if (minDate != null && minDate.get(1) > minYear) {
            return minDate.get(1);
        }
        return minYear;
    }

    @Override
    public final int getMaxYear() {
        if (!selectableDates.isEmpty()) {
            return selectableDates.last().get(1);
        }
        if (maxDate != null && maxDate.get(1) < maxYear) {
            return maxDate.get(1);
        }
        return maxYear;
    }

    @Override
    public final Calendar getSelectableDateClosest(Calendar day) {
        if (!selectableDates.isEmpty()) {
            // ceiling may be the probe itself while lower is strictly earlier, so an exact member
            // always wins with a distance of zero.
            Calendar ceil = selectableDates.ceiling(day);
            Calendar floor = selectableDates.lower(day);
            Calendar result = null;
            if(ceil == null && floor != null) result = floor;
            else if(floor == null && ceil != null) result = ceil;

            // Taken when only one neighbour exists; the day fallback would only apply if both were
            // null, which a non-empty set rules out. The zone is set on the chosen object before a
            // copy is returned.
            if(result != null || ceil == null) {
                result = result == null ? day : result;
                DatePickerDialog dialog = this.dialog;
                result.setTimeZone(dialog == null ? TimeZone.getDefault() : dialog.o0());
                return (Calendar) result.clone();
            } else {
                long diffNext = Math.abs(ceil.getTimeInMillis() - day.getTimeInMillis());
                long diffPrev = Math.abs(day.getTimeInMillis() - floor.getTimeInMillis());
                if(diffPrev < diffNext) {
                    return (Calendar) floor.clone();
                } else {
                    return (Calendar) ceil.clone();
                }
            }
        }

        if(!disabledDates.isEmpty()) {
            // Two cursors start at the day, or at the bound it lies beyond. backward moves one day
            // later and forward one day earlier per step until either lands on an enabled day.
            // Example: day 10 and day 11 disabled, day 9 enabled: after one step forward is day 9
            // and is returned.
            Calendar backward = isBeforeMin(day) ? getMinDate(): (Calendar) day.clone();
            Calendar forward = isAfterMax(day) ? getMaxDate() : (Calendar) day.clone();
            while (isDisabled(backward) && isDisabled(forward)) {
                // Keep searching...
                backward.add(Calendar.DAY_OF_MONTH, 1);
                forward.add(Calendar.DAY_OF_MONTH, -1);
            }
            // forward is checked first, so it wins when both cursors become enabled in the same
            // step.
            if(!isDisabled(forward)) {
                return forward;
            } else if (!isDisabled(backward)) {
                return backward;
            }
        }

        final DatePickerDialog dialog = this.dialog;
        TimeZone tz = dialog == null ? TimeZone.getDefault() : dialog.o0();

        // Out-of-range days are clamped to minDate/maxDate, or to 1 January of minYear or 31
        // December of maxYear when those are null.
        if (isBeforeMin(day)){
            if(minDate != null) {
                return (Calendar) minDate.clone();
            }

            Calendar min = Calendar.getInstance(tz);
            min.set(Calendar.YEAR, minYear);
            min.set(Calendar.MONTH, Calendar.JANUARY);
            min.set(Calendar.DAY_OF_MONTH, 1);

            DateViewUtils.clearTime(min);
            return min;
        } else if (isAfterMax(day)) {
            if(maxDate != null) {
                return (Calendar) maxDate.clone();
            }

            day = Calendar.getInstance(tz);
            day.set(Calendar.YEAR, maxYear);
            day.set(Calendar.MONTH, Calendar.DECEMBER);
            day.set(Calendar.DAY_OF_MONTH, 31);
            DateViewUtils.clearTime(day);
        }

        // An in-range day is returned as the same object that was passed in, not a copy.
        return day;
    }

    @Override
    public final void writeToParcel(Parcel m, int p) {
        m.writeInt(minYear);
        m.writeInt(maxYear);
        m.writeSerializable(minDate);
        m.writeSerializable(maxDate);
        m.writeSerializable(selectableDates);
        m.writeSerializable(disabledDates);
    }
}
