/*
 * Emits every value of the incident record flow for the given id; if getRecordFlowById returns
 * null, nothing is emitted.
 */
package com.solbetor.hcssmobile.incidents.detail

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class FlatMapLatestContinuation(
    private val viewModel: IncidentDetailViewModel,
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Long?) {
        viewModel.repository.incidentDataSource.getRecordFlowById(value)?.let { flow ->
            collector.emitAll(flow)
        }
    }
}
