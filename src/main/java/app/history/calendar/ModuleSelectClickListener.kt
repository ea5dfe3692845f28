/*
 * When an entry icon in the history bottom sheet is clicked, rebuilds the CalendarDay for the
 * sheet's date and module and asks the activity to open the clicked entry.
 */
package app.history.calendar

import android.view.View
import com.solbetor.hcssmobile.history.CalendarDay
import com.solbetor.hcssmobile.history.HistoryBottomSheetDialogFragment
import java.time.LocalDate

class ModuleSelectClickListener(private val fragment: HistoryBottomSheetDialogFragment, private val adapter: HistoryBottomSheetDialogFragment.EntryAdapter, private val item: CalendarDay.CalendarIconEntry) : View.OnClickListener {
    override fun onClick(v: View) {
        // getValue throws if headerTextId matches no module's moduleName, and each !! throws if
        // the fragment has no context or the adapter has no activity.
        val modules = HistoryModule.values().associateBy { it.moduleName }
        val calendarDay = CalendarDay(fragment.context!!, LocalDate.parse(fragment.mDate, fragment.dateFormatter), modules.getValue(fragment.headerTextId), fragment.iconEntries)
        adapter.activity!!.openEntry(calendarDay, item)
    }
}
