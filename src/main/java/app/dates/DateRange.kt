package app.dates

import android.content.Context
import com.solbetor.hcssmobile.forms.selection.FormFilterFragment
import java.time.LocalDate

data class DateRange(val fromDate: LocalDate? = null, val toDate: LocalDate? = null) {
    /**
     * Either bound may be null and is then passed to the format as null.
     */
    fun formatLabel(context: Context, id: Int): String =
        context.getString(id, fromDate?.format(FormFilterFragment.dateFormatter), toDate?.format(FormFilterFragment.dateFormatter))
}
