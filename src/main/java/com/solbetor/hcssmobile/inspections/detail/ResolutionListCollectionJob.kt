package com.solbetor.hcssmobile.inspections.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

/**
 * Container to hold coroutine listener for changes to the view model's list of resolution photos.
 *
 * @property fragment reference to UI components
 */
class ResolutionListCollectionJob(private val fragment: EditFollowUpDialogFragment) {

    suspend fun run(coroutineScope: CoroutineScope) {
        val updater = ResolutionListUpdater(fragment)
        // collectLatest drops an unfinished update in favour of the newest list. Null lists are
        // skipped.
        fragment.viewModel.followUpItemsFlow.filterNotNull().collectLatest { updater.emit(it) }
    }
}
