/*
 * Applies a chosen job: copies it into the view model's details state first, hands an
 * UpdateJobSuspendLambda to launchUpdate, then sets the loading flag to false.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.update
import app.ui3.JobSelectionItem

class JobStateUpdater(
    val viewModel: IncidentDetailViewModel, val loading: MutableState<Boolean>,
) : (JobSelectionItem, Boolean) -> Unit {
    override fun invoke(newJob: JobSelectionItem, isOpen: Boolean) {
        viewModel.detailsState.update { it.copy(job = newJob) }
        viewModel.launchUpdate(UpdateJobSuspendLambda(viewModel, newJob))
        loading.value = false
    }
}
