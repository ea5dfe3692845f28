/*
 * Handles a click on a calendar day cell by storing the tapped date in the config store. It then
 * either closes the history screen when that screen is collapsed, or selects the date, redraws and
 * scrolls the calendar, and reloads entries. Only the DAY type does anything.
 */
package app.history.calendar

import android.view.KeyEvent
import android.view.View
import com.solbetor.hcssmobile.history.HistoryActivity
import com.kizitonwose.calendarview.CalendarView
import org.joda.time.format.DateTimeFormat

class HistoryItemClickListener(private val attachmentView: KeyEvent.Callback, private val choice: Any, private val choiceType: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (choiceType) {
            DAY -> {
                attachmentView as HistoryActivity
                val fmt = DateTimeFormat.forPattern("yyyy-MM-dd")
                // The day's date is turned into text and parsed with a yyyy-MM-dd Joda pattern to
                // get the value the config store takes.
                attachmentView.mPreferencesManager.getConfigStore().setLocalDate(fmt.parseLocalDate((choice as DayViewHolder).day.date.toString()))
                if (attachmentView.isCollapsed) {
                    attachmentView.finish()
                } else {
                    attachmentView.mSelectedDate = (choice as DayViewHolder).day.date
                    attachmentView.mBinding.calendarView.notifyCalendarChanged()
                    attachmentView.mBinding.calendarView.smoothScrollToDate(attachmentView.mSelectedDate)
                    attachmentView.loadEntries()
                }
            }
        }
    }

    companion object {
        const val DAY = 0
    }
}
