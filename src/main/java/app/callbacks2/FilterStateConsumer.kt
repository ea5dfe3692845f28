/*
 * Reflects the selected date preset in the filter's radio buttons and range label, writes a
 * Boolean into a Compose state, or passes answer details to the DAO, according to kind. Every
 * branch returns Unit.
 */
package app.callbacks2

import android.widget.TextView
import app.dao.IncidentDaoImpl
import incident.post.IncidentPostBodyRelation
import app.dates.DateRangePreset
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.forms.selection.FormFilterFragment

class FilterStateConsumer(private val target: Any, private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST") override fun invoke(o: Any?): Any? { when (kind) {
        // i is the preset's ordinal plus one, and null gives -1. For example, ordinal 2 gives i =
        // 3 and checks thisWeekRadio. The radio and label chosen therefore depend on the enum's
        // declaration order. Null, or any ordinal above 6, falls to the else branch. That branch
        // checks allDatesRadio and labels the custom range, or today's range when none is set.
        // Case 1 shows a fixed today string, not a formatted range.
        0 -> { val preset=o as DateRangePreset?; val i=preset?.ordinal?.plus(1)?:-1; val fragment=target as FormFilterFragment; when(i) { 1->{ fragment.binding!!.todayRadio.isChecked=true; (fragment.binding!!.rangeRow.primaryText as TextView).text=fragment.getString(R.string.date_range_today) }; 2->{ fragment.binding!!.yesterdayRadio.isChecked=true; (fragment.binding!!.rangeRow.primaryText as TextView).text=preset!!.dateRange().formatLabel(fragment.requireContext(), R.string.date_range) }; 3->{ fragment.binding!!.thisWeekRadio.isChecked=true; (fragment.binding!!.rangeRow.primaryText as TextView).text=preset!!.dateRange().formatLabel(fragment.requireContext(), R.string.date_range_this_week) }; 4->{ fragment.binding!!.lastWeekRadio.isChecked=true; (fragment.binding!!.rangeRow.primaryText as TextView).text=preset!!.dateRange().formatLabel(fragment.requireContext(), R.string.date_range_last_week) }; 5->{ fragment.binding!!.thisMonthRadio.isChecked=true; (fragment.binding!!.rangeRow.primaryText as TextView).text=preset!!.dateRange().formatLabel(fragment.requireContext(), R.string.date_range_this_month) }; 6->{ fragment.binding!!.lastMonthRadio.isChecked=true; (fragment.binding!!.rangeRow.primaryText as TextView).text=preset!!.dateRange().formatLabel(fragment.requireContext(), R.string.date_range_last_month) }; 7->{ fragment.binding!!.customDateRadio.isChecked=true; (fragment.binding!!.rangeRow.primaryText as TextView).text=preset!!.dateRange().formatLabel(fragment.requireContext(), R.string.date_range_custom) }; else->{ fragment.binding!!.allDatesRadio.isChecked=true; (fragment.binding!!.rangeRow.primaryText as TextView).text=(fragment.viewModel.customDateRange.value ?: DateRangePreset.TODAY.dateRange()).formatLabel(fragment.requireContext(), R.string.date_range_default) } } }
        // o must be a non-null Boolean, or the cast throws. The write notifies composables that
        // read this state.
        1 -> (target as androidx.compose.runtime.MutableState<Boolean>).value=o as Boolean
        else -> (target as IncidentDaoImpl).loadFormAnswerDetails(o as androidx.collection.LongSparseArray<java.util.ArrayList<IncidentPostBodyRelation.RecordedFormRelation.FormAnswerRelation>>)
    }; return Unit }
}
