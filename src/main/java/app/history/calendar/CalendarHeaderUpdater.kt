/*
 * Refreshes or loads data depending on the type code given at construction, casting target to a
 * different class in each branch. For 0 it updates the history screen's month labels and
 * day-header highlight when the calendar shows a new month or week. For 2 it stores foremen on a
 * picker dialog and subscribes to the time card foremen query. For any other type it hands a job
 * map to the meeting DAO. The type and target must therefore be paired by whoever creates the
 * instance.
 */
package app.history.calendar

import account.AccountUtils
import app.dao.MeetingDaoImpl
import app.listeners3.ResultCallback
import com.solbetor.hcssmobile.history.HistoryActivity
import com.solbetor.hcssmobile.observation.ForemanPickerDialog
import com.kizitonwose.calendarview.model.CalendarMonth
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.ChronoUnit
import java.time.temporal.WeekFields
import java.util.Locale

class CalendarHeaderUpdater(val target: Any, val type: Int) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        // Type 0 updates the header after a scroll, 2 stores foremen and starts a save, and any
        // other type loads jobs.
        when (type) {
            0 -> {
                val month = o as CalendarMonth
                // WeekFields for Locale.US starts weeks on Sunday, so dayOfWeek value 1 is Sunday
                // and with(dayOfWeek, 1L) moves a date back to that week's Sunday.
                val dayOfWeek = WeekFields.of(Locale.US).dayOfWeek()
                // When collapsed, one week is shown, so the header follows the first visible day
                // instead of month.yearMonth.
                if ((target as HistoryActivity).isCollapsed) {
                    val firstDay =
                        target.mBinding.calendarView.findFirstVisibleDay()
                    val date = firstDay?.date
                    target.mBinding.monthText.text =
                        target.monthYearFormatter.format(date?.let { YearMonth.from(it) })
                    // Keeps the first three characters of the formatted month; substring throws if
                    // the text is shorter.
                    target.mBinding.yearText.text =
                        target.monthFormatter.format(date?.let { YearMonth.from(it) }).substring(0, 3)
                    // Highlight today only while the current week is shown
                    if (date == LocalDate.now()
                            .with(dayOfWeek, 1L)
                    ) {
                        // Days from this week's Sunday to today give today's header column: a
                        // Wednesday gives 3.
                        val todayIndex = ChronoUnit.DAYS.between(
                            LocalDate.now()
                                .with(dayOfWeek, 1L),
                            LocalDate.now()
                        ).toInt()
                        // In week view today's column is marked as selected while todayIndex is
                        // cleared; the month-view branch below does the opposite.
                        target.mCalendarHeaderAdapter.todayIndex = Int.MIN_VALUE
                        target.mCalendarHeaderAdapter.selectedIndex = todayIndex
                        target.mCalendarHeaderAdapter.notifyDataSetChanged()
                    } else {
                        target.mCalendarHeaderAdapter.selectedIndex = Int.MIN_VALUE
                        target.mCalendarHeaderAdapter.todayIndex = Int.MIN_VALUE
                        target.mCalendarHeaderAdapter.notifyDataSetChanged()
                    }
                    // Entries are reloaded only on this collapsed path; the expanded path changes
                    // labels and header indexes only.
                    target.loadEntries()
                } else {
                    target.mBinding.monthText.text =
                        target.monthYearFormatter.format(month.yearMonth)
                    target.mBinding.yearText.text =
                        target.monthFormatter.format(month.yearMonth).substring(0, 3)
                    // Int.MIN_VALUE clears an index, so outside the current month neither today
                    // nor a selection is shown.
                    if (month.yearMonth == YearMonth.from(LocalDate.now())
                    ) {
                        val todayIndex = ChronoUnit.DAYS.between(
                            LocalDate.now()
                                .with(dayOfWeek, 1L),
                            LocalDate.now()
                        ).toInt()
                        target.mCalendarHeaderAdapter.selectedIndex = Int.MIN_VALUE
                        target.mCalendarHeaderAdapter.todayIndex = todayIndex
                        target.mCalendarHeaderAdapter.notifyDataSetChanged()
                    } else {
                        target.mCalendarHeaderAdapter.selectedIndex = Int.MIN_VALUE
                        target.mCalendarHeaderAdapter.todayIndex = Int.MIN_VALUE
                        target.mCalendarHeaderAdapter.notifyDataSetChanged()
                    }
                }
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                (target as ForemanPickerDialog).foremen = o as List<app.model3.Employee>
                // Disposing the earlier subscription first keeps at most one foreman query alive
                // when this runs repeatedly.
                target.saveSubscription?.let { it.dispose() }

                // The query runs on the IO scheduler and delivers on the main thread through
                // CallbackDispatcher and ResultCallback with their own type codes; context!!
                // throws if the dialog has no context.
                target.saveSubscription =
                    target.mManager.getDatabase(
                            AccountUtils.getAccount(
                        target.context!!)).baseDao().observeTimeCardForemen().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(
                        io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()
                    ).subscribe(
                        CallbackDispatcher(
                            ResultCallback(
                                target, 2
                            ), 5
                        )
                    )
            }
            else -> {
                // Reached for every type other than 0 and 2, so o must be a LongSparseArray of job
                // lists.
                @Suppress("UNCHECKED_CAST")
                (target as MeetingDaoImpl).loadJobs(o as androidx.collection.LongSparseArray<java.util.ArrayList<app.model3.CodedEntity>>)
            }
        }
        return Unit
    }
}
