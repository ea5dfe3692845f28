/*
 * Collects pendingSyncFlow from the fragment's sync state into a VehicleCollector, suspending
 * while the collection runs.
 */
package com.solbetor.hcssmobile.ixnotia

internal class CollectVehiclesJob(private val fragment: AnalysisFragment) {
    suspend fun run() =
        fragment.accountSyncState().pendingSyncFlow.collect(VehicleCollector(fragment))

}
