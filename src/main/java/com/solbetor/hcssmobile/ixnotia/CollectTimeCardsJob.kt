/*
 * Collects timeCardsFlow from the fragment's sync state into a TimeCardCollector, suspending while
 * the collection runs.
 */
package com.solbetor.hcssmobile.ixnotia

internal class CollectTimeCardsJob(private val fragment: AnalysisFragment) {
    suspend fun run() =
        fragment.accountSyncState().timeCardsFlow.collect(TimeCardCollector(fragment))
}
