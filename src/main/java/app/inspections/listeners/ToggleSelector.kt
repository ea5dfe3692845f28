/*
 * Sort key for inspection relations: the job code when isSortJobPreference is true, otherwise its
 * description. The preference is read on every call.
 */
package app.inspections.listeners

import com.solbetor.hcssmobile.inspections.selection.InspectionsViewModel
import inspection.InspectionRelation

class ToggleSelector(val viewModel: InspectionsViewModel) :
    (InspectionRelation) -> Comparable<*>? {
    override fun invoke(input: InspectionRelation): Comparable<*>? {
        val manager = viewModel.preferencesManager.configStore
        return if (manager.isSortJobPreference) input.job.code else input.job.description
    }
}
