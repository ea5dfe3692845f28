package app.inspections.listeners

import android.view.View
import app.model3.Inspection
import com.solbetor.hcssmobile.inspections.selection.InProgressInspectionsFragment

/**
 * The delete snackbar's undo: writes back the inspection as it was before the delete flag was set.
 */
class UndoDeleteListener(
    val fragment: InProgressInspectionsFragment,
    val inspection: Inspection
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.refreshInspection(inspection)
    }
}
