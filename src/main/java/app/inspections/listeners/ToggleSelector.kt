package app.inspections.listeners

import com.solbetor.hcssmobile.inspections.selection.InspectionsViewModel
import inspection.InspectionRelation

class ToggleSelector(val viewModel: InspectionsViewModel) :
    (InspectionRelation) -> Any? {
    override fun invoke(input: InspectionRelation): Any? {
        val manager = viewModel.preferencesManager.prefs
        // The preference is read on every call, so a toggle takes effect without a new selector.
        return if (manager.isSortJobPreference) input.job.code else input.job.description
    }
}
