package app.listeners3

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solbetor.hcssmobile.dialogs.EmployeeDialog
import com.solbetor.hcssmobile.inspections.selection.InProgressInspectionsFragment
import com.solbetor.hcssmobile.ixnotia.ForemanCodeDialog
import com.solbetor.hcssmobile.ixnotia.view.HourWeekView

/** Shared click listener; [kind] selects which of the handlers runs against [target]. */
class ViewClickListener2(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {
    /**
     * Kind 0 reports a foreman code and then closes the dialog. Kind 1 forwards the click to the
     * week view. Kind 2 reports a null inspection. Any other kind shows the refresh spinner and
     * reloads.
     */
    override fun onClick(v: View) {
        val target = this.target
        when (kind) {
            0 -> {
                val row = target as ForemanCodeDialog.ForemanViewHolder
                // The row's dialog is its holder's outer dialog (the row lies in the dialog's
                // AlertDialog view, which names no fragment).
                val dialog = row.dialog
                // The code is delivered before dismissal, while the dialog is still live.
                dialog.listener.onCodeSelected(row.code)
                dialog.dismiss()
            }
            1 -> {
                (target as HourWeekView).onDayViewClicked(v)
            }
            2 -> {
                // The fragment's listener is its host context (set in onAttach).
                ((target as InProgressInspectionsFragment).requireContext() as InProgressInspectionsFragment.InspectionSelectedListener).onInspectionSelected(null)
            }
            else -> {
                val dialog = target as EmployeeDialog
                (dialog.binding!!.refreshView as SwipeRefreshLayout).isRefreshing = true
                dialog.onRefresh()
            }
        }
    }
}
