package app.inspections.listeners

import android.view.View
import app.model3.Inspection
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.inspections.selection.InspectionsAdapter2
import com.solbetor.hcssmobile.inspections.selection.InspectionsViewModel

class DeleteInspectionClickListener(
    val holder: InspectionsAdapter2.ItemViewHolder,
    val inspection: Inspection
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val fragment = holder.listener
        val viewModel = fragment.viewModel
        // Deletion is a flag on a copy. The unmodified inspection is kept so InProgressFilterClickListener
        // can restore it.
        viewModel.refreshInspection(inspection.copy(deleted = true))
        val snackbar = fragment.deleteSnackbar
        // The shared snackbar's action is replaced on each delete, so undo targets the latest
        // inspection.
        snackbar.setAction(R.string.undo, InProgressFilterClickListener(fragment, inspection))
        snackbar.show()
    }
}
