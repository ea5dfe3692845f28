/*
 * Styles each day cell of the history calendar from the activity's state, first resetting the cell
 * and then adding the week highlight, out-of-month dimming and the today or selected-date marks.
 * The calendar library calls create to build holders and bind for each visible day; since views
 * are reused, bind clears colors and backgrounds before styling.
 */
package app.history.calendar

import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.history.HistoryActivity
import java.time.LocalDate
import java.time.temporal.TemporalField
import java.time.temporal.WeekFields
import java.util.Locale

class HistoryDayBinder(private val activity: HistoryActivity) : DayBinder<DayViewHolder> {
    /*
    Binds a calendar day to its view holder.
     */
    override fun bind(container: DayViewHolder, day: CalendarDay) {
        val holder: DayViewHolder = container
        // Remember the bound day
        holder.day = day

        // Show the day of the month
        val textView: TextView = holder.dayLabel
        textView.text = day.day.toString()
        textView.setTextSize(16F)

        // Set the background
        textView.setBackgroundResource(0)
        textView.setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.black, null))
        holder.dayContainer.setBackgroundColor(0)

        // Resolves the theme's selectableItemBackground so the cell shows the standard touch
        // feedback.
        val outValue: TypedValue = TypedValue()
        activity.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        holder.dayContainer.setBackgroundResource(outValue.resourceId)

        // The week highlight and the dimming of days outside the shown month apply only to the
        // expanded calendar.
        if (!activity.isCollapsed) {
            // US week fields start weeks on Sunday, so with(dayOfWeek, 1) maps any date to its
            // week's Sunday; for example, a Wednesday and the following Saturday map to the same
            // Sunday and so match.
            val dayOfWeek: TemporalField = WeekFields.of(Locale.US).dayOfWeek()
            // Highlight the week of the selected date
            if (activity.mSelectedDate.with(dayOfWeek, 1L) == day.date.with(dayOfWeek, 1L)) {
                holder.dayContainer.setBackgroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.activity_history_current_week_background, null))
            }

            if (day.owner !== DayOwner.THIS_MONTH) {
                textView.setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.activity_history_center_date_inactive, null))
            }
        }

        // Today takes priority: if today is also the selected date, only the today styling shows,
        // with white text.
        if (day.date == LocalDate.now()) {
            textView.setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.white, null))
            textView.setBackgroundResource(R.drawable.activity_history_center_date_background)
        } else if (day.date == activity.mSelectedDate) {
            textView.setBackgroundResource(R.drawable.activity_history_selected_date_background)
        }
    }

    override fun create(view: View): DayViewHolder {
        return DayViewHolder(activity, view)
    }
}
