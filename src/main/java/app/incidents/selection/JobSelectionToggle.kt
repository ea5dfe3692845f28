/*
 * Adds or removes a job in the view model's filtered jobs, based only on whether the job is
 * already present.
 */
package app.incidents.selection

import app.ui3.JobSelectionItem
import kotlinx.coroutines.flow.update

class JobSelectionToggle(
    private val viewModel: IncidentSelectionViewModel
) : (JobSelectionItem, Boolean) -> Unit {
    override fun invoke(
        job: JobSelectionItem,
        isSelected: Boolean,
    ) {
        // update retries the lambda when another writer changed the state in between, so two
        // toggles made at the same moment are both kept.
        viewModel.mutableState.update { state ->
            state.copy(
                filteredJobs = if (state.filteredJobs.contains(job)) {
                    state.filteredJobs - job
                } else {
                    state.filteredJobs + job
                }
            )
        }
    }
}
