/*
 * Opens a date picker for a TimeCardView in which only the given dates can be chosen, after
 * dismissing any picker that is still shown. ListenerAdapter passes each value it receives to
 * invoke. With type 0 that value must be a list of ISO date strings, and payload is the date the
 * picker starts on. At the end the view's disposable is disposed, whether or not a picker opened.
 */
package app.timecard2

import app.history.calendar.CallbackDispatcher
import com.solbetor.hcssmobile.ixnotia.view.TimeCardView
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import org.joda.time.LocalDate
import java.util.Calendar

/**
 * One callable whose behaviour is chosen by type: 0 opens the date picker. target and payload are
 * cast for that branch, so they must match the type.
 */
class TimeCardCallback(
    private val type: Int,
    private val target: Any?,
    private val payload: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Any type other than 0 does nothing and returns Unit.
        return when (type) {
            0 -> invoke0(p1)
            else -> Unit
        }
    }

    private fun invoke0(p1: Any?) {
        val allowedDates: List<String> = p1 as List<String>
        val view: TimeCardView = target as TimeCardView
        val datePickerDialogListener = view.dialogListener
        if (datePickerDialogListener != null) {
            val fragmentManager = datePickerDialogListener.getFragmentManager()
            if (fragmentManager != null) {
                // Dismissing the old picker first keeps two pickers from stacking when the
                // callback fires again.
                if (view.datePickerDialog != null) {
                    view.datePickerDialog!!.dismiss()
                }
                val startDate: LocalDate = payload as LocalDate
                // Joda months run from 1 to 12 and Calendar months from 0, hence the minus one;
                // for example March, month 3, becomes 2.
                view.datePickerDialog = DatePickerDialog.newInstance(
                    CallbackDispatcher(
                        view,
                        3
                    ), startDate.getYear(), startDate.getMonthOfYear() - 1, startDate.getDayOfMonth()
                )
                val allowedCalendarDates: MutableList<Calendar> = ArrayList()
                for (date in allowedDates) {
                    val localDate: LocalDate = LocalDate.parse(date)
                    // getInstance starts from the current time, and set changes only the year,
                    // month and day, so each selectable day keeps the present time of day.
                    val calendar: Calendar = Calendar.getInstance()
                    calendar.set(
                        localDate.getYear(),
                        localDate.getMonthOfYear() - 1,
                        localDate.getDayOfMonth()
                    )
                    allowedCalendarDates.add(calendar)
                }
                view.datePickerDialog!!.setSelectableDays(allowedCalendarDates.toTypedArray())
                view.datePickerDialog!!.show(fragmentManager, null)
            }
        }
        // This runs even when there is no listener or fragment manager, so the subscription ends
        // either way.
        val subscription = view.disposable
        if (subscription != null) {
            subscription.dispose()
        }
    }
}
