package app.clicks

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.solbetor.hcssmobile.diary.DiaryNoteIndexDialog
import com.solbetor.hcssmobile.observation.ObservationActivity
import com.solbetor.hcssmobile.safety.jha.selection.JhaSelectionActivity
import com.solbetor.hcssmobile.ixnotia.CostCodeDialog
import com.solbetor.hcssmobile.ixnotia.view.TimeCardView

/** Click listener that runs the behaviour selected by [action] on [target]. */
internal class ActionClickListener(
    private val target: Any,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any action other than 0, 2, 3 and 5 falls through to the else branch, which expects a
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
            2 -> {
                val holder = target as CostCodeDialog.CostCodeViewHolder
                // A code not yet on the card (quantity 0) is selected with its equipment and
                // workflow flags; one already on it is only clicked.
                if (holder.quantity == 0) {
                    holder.listener?.onCostCodeSelected(holder.costCodeId, holder.hasNamedEquipment, holder.hasWorkFlowRule)
                } else {
                    holder.listener?.onCostCodeClicked(holder.costCodeId)
                }
            }
            3 -> {
                val view = target as TimeCardView
                view.loadTimeCard()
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
