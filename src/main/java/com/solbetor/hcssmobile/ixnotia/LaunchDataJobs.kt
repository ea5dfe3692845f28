/*
 * Starts three concurrent coroutines in the given scope, one each for time cards, vehicles and
 * records. Each coroutine runs until its flow completes or the scope is cancelled.
 */
package com.solbetor.hcssmobile.ixnotia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchDataJobs(private val fragment: AnalysisFragment) {

    fun launchAll(scope: CoroutineScope) {
        scope.launch { CollectTimeCardsJob(fragment).run() }
        scope.launch { CollectVehiclesJob(fragment).run() }
        scope.launch { CollectRecordsJob(fragment).run() }
    }
}
