package app.dates

import android.content.Context
import com.solbetor.hcssmobile.forms.selection.FormFilterFragment
import java.time.LocalDate
import java.time.LocalDateTime

data class DateRange(val fromDate: LocalDate? = null, val toDate: LocalDate? = null) {
    /**
     * Either bound may be null and is then passed to the format as null.
     */
    fun formatLabel(context: Context, id: Int): String =
        context.getString(id, fromDate?.format(FormFilterFragment.dateFormatter), toDate?.format(FormFilterFragment.dateFormatter))

    /**
     * Whether the time falls on one of the range's days: from midnight of fromDate up to, not
     * including, midnight after toDate. A missing end leaves that side open.
     */
    fun fallsBetween(dateTime: LocalDateTime): Boolean =
        (fromDate == null || dateTime >= fromDate.atStartOfDay()) &&
            (toDate == null || dateTime < toDate.plusDays(1).atStartOfDay())
}
