package app.clicks

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.solbetor.hcssmobile.diary.DiaryNoteIndexDialog
import com.solbetor.hcssmobile.observation.ObservationActivity
import com.solbetor.hcssmobile.safety.jha.selection.JhaSelectionActivity
import com.solbetor.hcssmobile.ixnotia.CostCodeDialog
import com.solbetor.hcssmobile.ixnotia.view.TimeCardView
import io.getstream.chat.android.ui.feature.search.SearchInputView
import dh.c_2

/** Click listener that runs the behaviour selected by [action] on [target]. */
internal class ActionClickListener(
    private val target: Any,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any action outside 0..5 falls through to the else branch, which expects a
        // DiaryNoteIndexDialog target; any other target throws ClassCastException.
        when (action) {
            0 -> {
                val activity = target as JhaSelectionActivity
                // This is the mirror of the opening listener: the overlay is hidden only once the
                // fab is no longer visible.
                if ((activity.binding.sixth as FloatingActionButton).visibility != View.VISIBLE) {
                    activity.binding.seventh.visibility = View.GONE
                    (activity.binding.sixth as FloatingActionButton).setExpanded(false)
                }
            }
            1 -> {
                val view = target as SearchInputView
                SearchInputView.b(view)
            }
            2 -> {
                val holder = target as CostCodeDialog.CostCodeViewHolder
                // Mode 0 selects the code with its details and options; every other mode only
                // toggles it.
                if (holder.mode == 0) {
                    holder.listener.onCostCodeSelected(holder.costCode, holder.details, holder.options)
                } else {
                    holder.listener.onCostCodeToggled(holder.costCode)
                }
            }
            3 -> {
                val view = target as TimeCardView
                view.loadTimeCard()
            }
            4 -> {
                val view = target as c_2
                view.L0.invoke(view.M0)
            }
            5 -> {
                val activity = target as ObservationActivity
                activity.setObservationType(0)
            }
            else -> {
                val dialog = target as DiaryNoteIndexDialog
                (dialog.mBinding.refresh as SwipeRefreshLayout).setRefreshing(true)
                // The refresh indicator is switched on above, so it is already showing while
                // onRefresh runs.
                dialog.onRefresh()
            }
        }
    }
}
