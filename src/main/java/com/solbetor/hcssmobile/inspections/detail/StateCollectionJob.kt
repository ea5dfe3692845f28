package com.solbetor.hcssmobile.inspections.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull

/**
 * Container for collecting the follow-up state of the view model.
 *
 * @property fragment parent fragment with connection to lifecycle state
 */
class StateCollectionJob(private val fragment: EditFollowUpDialogFragment) {

    suspend fun run(coroutineScope: CoroutineScope) {
        // Null states are skipped. collect suspends until the scope is cancelled.
        fragment.viewModel.followUpFlow.filterNotNull().collect(StateUiUpdater(fragment))
    }
}
