/*
 * Dispatches button clicks for several dialogs and fragments, with kind choosing both the branch
 * and the type target is cast to. Kinds 0 to 3 open a dialog, start an activity or submit a time
 * card. Every other kind passes the clicked view to updateStatus, so that branch needs v to be a
 * RadioButton.
 */
package app.callbacks2

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import com.solbetor.hcssmobile.dialogs.JobSelectionDialog
import com.solbetor.hcssmobile.forms.add.AddFormsActivity
import com.solbetor.hcssmobile.forms.selection.FormSelectionFragment
import com.solbetor.hcssmobile.inspections.detail.EditFollowUpDialogFragment
import com.solbetor.hcssmobile.ixnotia.CostCodeDialog
import com.solbetor.hcssmobile.ixnotia.CostCodeSortDialog
import com.solbetor.hcssmobile.ixnotia.ForemanCodeDialog
import com.solbetor.hcssmobile.ixnotia.CyroLiaFragment
import com.solbetor.hcssmobile.ixnotia.view.TimeCardView

class ClickDispatcher(val target: Any, val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                with(target as FormSelectionFragment) {
                    // A job has to be picked before a form can be added
                    if (viewModel.selectedBusinessUnitId.value == null ||
                        viewModel.selectedBusinessUnitId.value == -1L
                    ) {
                        val dialog = JobSelectionDialog()
                        dialog.show(parentFragmentManager, null)
                        // show only schedules a fragment transaction, so the listener is in place
                        // before the dialog can report a picked job.
                        dialog.jobSelectedListener = JobSelectionListener(this)
                    } else {
                        startActivity(
                            Intent(context, AddFormsActivity::class.java)
                        )
                    }
                }
            }
            1 -> {
                with(target as CostCodeDialog) {
                    // Segment names and the current sort option pass through a Bundle and are read
                    // straight back into the sort dialog's fields, so it opens with the current
                    // option selected; a null segmentNames makes the later !! throw.
                    val bundle = Bundle()
                    bundle.putStringArray("arg_options", segmentNames)
                    bundle.putInt("arg_selected_sort_option", sortOption)
                    // The sort dialog reports the chosen option back to this dialog
                    val dialog = CostCodeSortDialog()
                    dialog.listener = this
                    dialog.options = bundle.getStringArray("arg_options")!!
                    dialog.selectedSortOption = bundle.getInt("arg_selected_sort_option")
                    // When this dialog has no fragmentManager, the sort dialog is not shown.
                    fragmentManager?.let { dialog.show(it, "cost_code_sort") }
                }
            }
            2 -> ForemanCodeDialog().show((target as CyroLiaFragment).parentFragmentManager, null)
            3 -> TimeCardView.submit(target as TimeCardView)
            else -> (target as EditFollowUpDialogFragment).updateStatus(v as RadioButton)
        }
    }
}
