package com.solbetor.hcssmobile.inspections.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Container for launching all coroutine listeners when lifecycle is started.
 *
 * @param fragment parent fragment with connection to lifecycle state
 */
class FlowLaunchJob(private val fragment: EditFollowUpDialogFragment) {

    /**
     * The three collectors run concurrently as children of the given scope, so cancelling that
     * scope on stop ends all of them.
     */
    fun launchAll(coroutineScope: CoroutineScope) {
        coroutineScope.launch { StateCollectionJob(fragment).run(this) }
        coroutineScope.launch { IssueListCollectionJob(fragment).run(this) }
        coroutineScope.launch { ResolutionListCollectionJob(fragment).run(this) }
    }
}
