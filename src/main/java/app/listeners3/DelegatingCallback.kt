/*
 * Serves two callback roles. As an Rx Consumer it forwards each value to a ResultHandler or a
 * ChatCallbackDispatcher, chosen by type. As a date-set listener it treats target as a
 * DiaryActivity and opens an end-date picker once a start date is chosen. That picker's range runs
 * from the chosen start date to 30 days later, and its result goes to a DiaryDateSyncListener
 * given the start time in millis.
 */
package app.listeners3

import com.solbetor.hcssmobile.diary.DiaryActivity
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import app.diary.callback.DiaryDateSyncListener
import app.callbacks2.ResultHandler
import app.chat5.ChatCallbackDispatcher
import java.util.Calendar

class DelegatingCallback(val target: Any, val type: Int) : io.reactivex.rxjava3.functions.Consumer<Any>, DatePickerDialog.OnDateSetListener {
    override fun accept(o: Any) {
        when (type) {
            // Type 0 means ResultHandler and any other value means ChatCallbackDispatcher; a
            // target of another class throws ClassCastException.
            0 -> (target as ResultHandler).invoke(o)
            else -> (target as ChatCallbackDispatcher).invoke(o)
        }
    }

    /**
     * Ignores type and always casts target to DiaryActivity. The month goes straight into
     * Calendar.set, so it must be zero-based.
     */
    override fun onDateSet(view: DatePickerDialog?, year: Int, month: Int, day: Int) {
        val diaryActivity = target as DiaryActivity
        val startCalendar = Calendar.getInstance().apply {
            set(year, month, day, 0, 0, 0)
        }
        val minSelectableTime = startCalendar.timeInMillis
        val actualEndTime = Calendar.getInstance().apply {
            timeInMillis = minSelectableTime
            // Calendar rolls over months and years, so Jan 15 plus 30 days gives Feb 14.
            add(Calendar.DATE, 30)
        }.timeInMillis
        // The start of the configured current day, in millis, caps the date the picker first
        // shows.
        val projectedLockDateTime = diaryActivity.accountStore.getConfigStore().getCurrentJodaDate().toDateTimeAtStartOfDay().millis
        // The picker opens on the earlier of start+30 days and the start of the set date.
        // Example: choosing Mar 1 with a current date of Mar 10 opens on Mar 10, while the
        // selectable range still runs to Mar 31.
        val lockedEndTime = minOf(actualEndTime, projectedLockDateTime)
        val startDateCal = Calendar.getInstance().apply { timeInMillis = minSelectableTime }
        val endDateCal = Calendar.getInstance().apply { timeInMillis = actualEndTime }
        val lockedEndDateCal = Calendar.getInstance().apply { timeInMillis = lockedEndTime }
        // The year, month and day passed here set the date the picker opens on, not its limits.
        val endDatePicker = DatePickerDialog.newInstance(
                DiaryDateSyncListener(diaryActivity, minSelectableTime),
                lockedEndDateCal[Calendar.YEAR],
                lockedEndDateCal[Calendar.MONTH],
                lockedEndDateCal[Calendar.DAY_OF_MONTH]
        )
        val startRange = Calendar.getInstance().apply {
            set(
                    startDateCal[Calendar.YEAR],
                    startDateCal[Calendar.MONTH],
                    startDateCal[Calendar.DAY_OF_MONTH],
                    0,
                    0,
                    0
            )
        }
        // Lower bound of the selectable range, trimmed to midnight
        val minDate = startRange.clone() as Calendar
        endDatePicker.setMinDate(minDate)
        startRange.set(
                endDateCal[Calendar.YEAR],
                endDateCal[Calendar.MONTH],
                endDateCal[Calendar.DAY_OF_MONTH],
                23,
                59,
                59
        )
        // Upper bound of the selectable range, trimmed to midnight
        val maxDate = endDateCal.clone() as Calendar
        endDatePicker.setMaxDate(maxDate)
        endDatePicker.show(diaryActivity.supportFragmentManager, "tag_end_date_picker")
    }
}
