package app.listeners3

import android.view.View
import com.google.android.material.search.SearchView
import com.solbetor.hcssmobile.diary.DiaryActivity
import com.permissionx.guolindev.request.InvisibleFragment
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import app.diary.callback.DiaryDateSyncListener
import app.callbacks2.ResultHandler
import app.chat5.ChatCallbackDispatcher
import java.util.ArrayList
import java.util.Calendar

/**
 * Serves several callback interfaces. Each method casts target to the one type it expects, so a
 * target of another type throws ClassCastException.
 */
class DelegatingCallback(val target: Any, val type: Int) : io.reactivex.rxjava3.functions.Consumer<Any>, i.b_2<i.a_2>, DatePickerDialog.b_2, O6.A_2.b_2 {
    /**
     * Runs only when f0() is true, and hands task a new ArrayList copied from pb.j, not the list
     * itself.
     */
    override fun a(o: i.a_2) {
        val fragment = target as InvisibleFragment
        if (fragment.f0()) {
            val task = fragment.task
            val pb = fragment.pb
            val j = pb.j
            task.e(ArrayList(j))
        }
    }

    override fun accept(o: Any) {
        // type 0 routes to a ResultHandler. Any other value routes to a ChatCallbackDispatcher.
        when (type) {
            0 -> (target as ResultHandler).invoke(o)
            else -> (target as ChatCallbackDispatcher).invoke(o)
        }
    }

    /**
     * month is zero-based, as in Calendar. The end picker covers the chosen day through 30 days
     * later.
     */
    override fun b(year: Int, month: Int, day: Int) {
        val diaryActivity = target as DiaryActivity
        val startCalendar = Calendar.getInstance().apply {
            set(year, month, day, 0, 0, 0)
        }
        val minSelectableTime = startCalendar.timeInMillis
        val actualEndTime = Calendar.getInstance().apply {
            timeInMillis = minSelectableTime
            add(Calendar.DATE, 30)
        }.timeInMillis
        val projectedLockDateTime = diaryActivity.prefsHolder.prefs.currentJodaDate.toDateTimeAtStartOfDay().millis
        // The picker opens on the earlier of start+30 days and the start of currentJodaDate.
        // Example: choosing Mar 1 with a current date of Mar 10 opens on Mar 10, while the
        // selectable range still runs to Mar 31.
        val lockedEndTime = minOf(actualEndTime, projectedLockDateTime)
        val startDateCal = Calendar.getInstance().apply { timeInMillis = minSelectableTime }
        val endDateCal = Calendar.getInstance().apply { timeInMillis = actualEndTime }
        val lockedEndDateCal = Calendar.getInstance().apply { timeInMillis = lockedEndTime }
        val endDatePicker = DatePickerDialog.r0(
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
        Mc.d_2.b(minDate)
        endDatePicker.D1.f0 = minDate
        // Only refreshes P0 when it is not null.
        endDatePicker.P0?.let { it.A.z0() }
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
        Mc.d_2.b(maxDate)
        endDatePicker.D1.t0 = maxDate
        endDatePicker.P0?.let { it.A.z0() }
        // The end picker's listener gets minSelectableTime, so the chosen start travels with the
        // end selection.
        endDatePicker.m0(diaryActivity.supportFragmentManager, "tag_end_date_picker")
    }

    override fun c(
            view: View,
            insets: H2.i0_2,
            initialPadding: O6.A_2.c_2
    ): H2.i0_2 {
        val searchView = target as SearchView
        val searchContainer: View = searchView.v0
        val isRtl = O6.A_2.g(searchContainer)
        // In RTL the start edge is on the right, so the roles of initialPadding a and c swap.
        val initialStartPadding = if (isRtl) initialPadding.c else initialPadding.a
        val initialEndPadding = if (isRtl) initialPadding.a else initialPadding.c
        // Only the horizontal sides gain inset b and inset c. Top and bottom keep their initial
        // padding.
        searchContainer.setPadding(
                insets.b() + initialStartPadding,
                initialPadding.b,
                insets.c() + initialEndPadding,
                initialPadding.d
        )
        // Returns the insets unchanged rather than consumed.
        return insets
    }
}
