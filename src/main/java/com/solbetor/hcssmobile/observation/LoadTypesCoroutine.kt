/*
 * Collects the LeadingIndicator lists observed for the current business unit and passes each one
 * to TypesCollector. The DAO result is cast unchecked to Flow<List<LeadingIndicator>>. collect
 * suspends until that flow completes or the calling coroutine is cancelled.
 */
package com.solbetor.hcssmobile.observation

import app.model3.LeadingIndicator
import kotlinx.coroutines.flow.Flow

class LoadTypesCoroutine(private val activity: ObservationActivity) {

    suspend operator fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (activity.observationsDao
            .observeByGuid(activity.prefManager.configStore.getCurrentBusinessUnitFor(activity))
            as Flow<List<LeadingIndicator>>)
            .collect(TypesCollector(activity))
    }
}
