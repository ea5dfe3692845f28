package com.solbetor.hcssmobile.inspections.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

/**
 * Container for collecting the view model's list of issue photos.
 *
 * @property fragment parent fragment with connection to UI components
 */
class IssueListCollectionJob(private val fragment: EditFollowUpDialogFragment) {

    suspend fun run(coroutineScope: CoroutineScope) {
        val updater = IssueListUpdater(fragment)
        // collectLatest cancels an unfinished update when a newer list arrives. Null lists are
        // skipped.
        fragment.viewModel.inspectionItemsFlow.filterNotNull().collectLatest { updater.emit(it) }
    }
}
