/*
 * Routes a click to one of four actions, picked by the kind given at construction. The target is
 * cast to the type that kind expects without a check, so a mismatched pair throws
 * ClassCastException. Kind 0 swaps an analysis screen from its intro and options to its results,
 * kind 1 forwards the clicked view, kind 2 triggers back navigation, and any other kind posts a
 * dropdown-show task to the main thread.
 */
package app.listeners3

import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.meetingdetail.DropdownShowRunnable
import com.solbetor.hcssmobile.inspections.selection.InspectionsActivity
import com.solbetor.hcssmobile.meetings.detail.MeetingDetailActivity
import com.solbetor.hcssmobile.ixnotia.AnalysisFragment
import com.solbetor.hcssmobile.ixnotia.view.HourWeekView

class ClickHandler(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = target as AnalysisFragment
                (fragment.binding!!.introLayout as LinearLayout).visibility = View.GONE
                (fragment.binding!!.optionsLayout as LinearLayout).visibility = View.GONE
                (fragment.binding!!.resultsCard as CardView).visibility = View.VISIBLE
                (fragment.binding!!.resultsList as RecyclerView).visibility = View.VISIBLE
                fragment.showingResults = true
                fragment.updateResults()
            }
            // The view is asserted non-null, so a click with a null view throws
            // NullPointerException.
            1 -> (target as HourWeekView).onDayViewClicked(view!!)
            2 -> (target as InspectionsActivity).onBackPressedDispatcher.onBackPressed()
            else -> {
                val activity = target as MeetingDetailActivity
                io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(DropdownShowRunnable(activity))
            }
        }
    }
}
