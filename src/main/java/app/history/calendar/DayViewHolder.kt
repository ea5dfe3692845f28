/*
 * Holds the views of one calendar day cell and sends clicks on the whole cell to a DAY click
 * listener that reads back this holder.
 */
package app.history.calendar

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.ui.ViewContainer
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.history.HistoryActivity

class DayViewHolder(
    activity: HistoryActivity,
    rootView: View,
) : ViewContainer(rootView) {
    val dayLabel: TextView = rootView.findViewById(R.id.calendar_day)
    /**
     * Must be set when the cell is bound, because the click listener reads day.date and throws if
     * a click comes first.
     */
    lateinit var day: CalendarDay
    val dayContainer: FrameLayout = rootView.findViewById(R.id.calendar_day_container)

    init {
        rootView.setOnClickListener(HistoryItemClickListener(activity, this, HistoryItemClickListener.DAY))
    }
}
