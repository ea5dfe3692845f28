package app.chat.callbacks

import com.solbetor.hcssmobile.ixnotia.CyroLiaActivity
import com.permissionx.guolindev.request.InvisibleFragment
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.util.Calendar
import org.joda.time.LocalDate
import sdk.pendo.io.PendoTouchDelegate
import app.listeners3.DatePickedListener

/**
 * Shared implementation of several callback interfaces; [kind] selects what [accept] forwards to.
 */
class DatePickerListener(val target: Any, val kind: Int) :
    pi.b_2<Any?>,
    DatePickerDialog.b_2,
    sdk.pendo.io.d6.e_2<Any?>,
    i.b_2<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun a(value: Any?) {
        // Value must be a map of string keys to granted flags.
        val results = value as Map<String, Boolean>
        val fragment = target as InvisibleFragment
        fragment.h0(vc.h_2(fragment, results))
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        when (kind) {
            // Kind 1 invokes target directly; any other kind passes through PendoTouchDelegate.b.
            1 -> (target as Function1<Any?, *>).invoke(value)
            else -> PendoTouchDelegate.b(target as Function1<Any?, Unit>, value)
        }
    }

    override fun b(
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
        activity.endDatePicker = dialog

        // the end date can not be before the start date
        val minLimiter = dialog.D1
        // Cloned so the limiter gets its own Calendar instance.
        val minDate = newEndCalendar.clone() as Calendar
        Mc.d_2.b(minDate)
        minLimiter.f0 = minDate
        val minGroup = dialog.P0
        // The refresh runs only when the dialog has this group.
        if (minGroup != null) {
            minGroup.A.z0()
        }

        // the end date can be at most 30 days after the start date
        val endDialog = activity.endDatePicker
        val maxLimiter = endDialog.D1
        val maxDate = newStartCalender.clone() as Calendar
        Mc.d_2.b(maxDate)
        maxLimiter.t0 = maxDate
        val maxGroup = endDialog.P0
        if (maxGroup != null) {
            maxGroup.A.z0()
        }

        activity.endDatePicker.show(activity.supportFragmentManager, "tag_end_date_picker")
    }
}
