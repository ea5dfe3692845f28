/*
 * Collects the defaultZone flow from the fragment's sync state and passes each emitted list to a
 * RecordsCollector, suspending while the collection runs.
 */
package com.solbetor.hcssmobile.ixnotia

internal class CollectRecordsJob(private val fragment: AnalysisFragment) {
    suspend fun run() =
        fragment.accountSyncState().defaultZone.collect(RecordsCollector(fragment))
}
