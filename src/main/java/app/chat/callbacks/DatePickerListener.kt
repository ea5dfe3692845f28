package app.chat.callbacks

import com.solbetor.hcssmobile.ixnotia.CyroLiaActivity
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.util.Calendar
import org.joda.time.LocalDate
import app.listeners3.DatePickedListener

/**
 * Start-date listener of CyroLiaActivity's date range: it opens the end-date picker.
 */
class DatePickerListener(val target: Any, val kind: Int) :
    DatePickerDialog.OnDateSetListener {
    override fun onDateSet(
        view: DatePickerDialog?,
        year: Int,
        month: Int,
        day: Int,
    ) {
        val activity = target as CyroLiaActivity
        // The picker month is zero-based and LocalDate months start at 1, so month 0 with day 15
        // becomes the 15th of the first month.
        val newStartDate = LocalDate(year, month + 1, day)

        val newStartCalender: Calendar = Calendar.getInstance()
        newStartCalender.time = newStartDate.toDate()
        // Holds the start plus 30 days and is used as the maximum. Picking day 1 of a 31-day month
        // allows up to day 31.
        newStartCalender.add(Calendar.DAY_OF_MONTH, 30)

        val newEndCalendar: Calendar = Calendar.getInstance()
        // Holds the start date itself and is used as the minimum.
        newEndCalendar.time = newStartDate.toDate()

        // next, pop the next date picker (for our end date):
        val dialog = DatePickerDialog.newInstance(DatePickedListener(activity, newStartDate))
        activity.datePickerDialog = dialog

        // the end date can not be before the start date
        dialog.setMinDate(newEndCalendar)

        // the end date can be at most 30 days after the start date
        val endDialog = activity.datePickerDialog!!
        endDialog.setMaxDate(newStartCalender)

        activity.datePickerDialog!!.show(activity.supportFragmentManager, "tag_end_date_picker")
    }
}
