/*
 * Restricts a date picker: days in disabledDates and years outside 1900 through 2999 are reported
 * out of range, while the start and end bounds are fixed calendars. The object writes nothing to a
 * parcel, so an instance recreated from one has no disabled dates.
 */
package app.listeners3

import android.os.Parcel
import android.os.Parcelable
import com.wdullaer.materialdatetimepicker.date.DateRangeLimiter
import org.joda.time.LocalDate
import java.util.Calendar
import java.util.GregorianCalendar

class CalendarLimits : DateRangeLimiter {
    @JvmField
    var disabledDates: HashSet<LocalDate?>? = null

    override fun setToNearestDate(day: Calendar): Calendar {
        return Calendar.getInstance()
    }

    override fun getStartDate(): Calendar {
        return GregorianCalendar(1900, 0, 0)
    }

    override fun getEndDate(): Calendar {
        return GregorianCalendar(3000, 0, 0)
    }

    /**
     * The picker's month is zero-based and LocalDate's is one-based, so year 2024, month 0, day 15
     * becomes 2024-01-15 before the set lookup.
     */
    override fun isOutOfRange(year: Int, month: Int, day: Int): Boolean {
        val date = LocalDate(year, month + 1, day)
        return disabledDates != null && disabledDates!!.contains(date) || year < 1900 || year >= 3000
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {}
    override fun describeContents(): Int {
        return 0
    }

    class CalendarLimitsCreator : Parcelable.Creator<CalendarLimits> {
        override fun createFromParcel(source: Parcel): CalendarLimits {
            return CalendarLimits()
        }

        override fun newArray(size: Int): Array<CalendarLimits?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = CalendarLimitsCreator()
    }
}
