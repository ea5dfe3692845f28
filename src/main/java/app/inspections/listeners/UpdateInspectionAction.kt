/*
 * Wraps one inspection update as a suspendable callable that, when invoked, hands the inspection
 * to the view model's filter repository.
 */
package app.inspections.listeners

import app.model3.Inspection
import com.solbetor.hcssmobile.inspections.selection.InspectionsViewModel

class UpdateInspectionAction (val viewModel: InspectionsViewModel, val inspection: Inspection) {
    suspend operator fun invoke() {
        viewModel.filter.repository.updateInspection(inspection)
    }
}
