/*
 * Adapts an upstream flow of optional incident relations: each collection collects upstream once
 * and emits one grouped-form map, built by GroupedIncidentsCollector, per upstream value.
 */
package com.solbetor.hcssmobile.incidents.detail

import app.incident.IncidentRelation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GroupedIncidentsFlow(
    private val upstream: Flow<IncidentRelation?>,
) : Flow<Map<String, List<IncidentRelation.RecordedFormWithForm>>> {
    override suspend fun collect(
        collector: FlowCollector<Map<String, List<IncidentRelation.RecordedFormWithForm>>>
    ) {
        upstream.collect(GroupedIncidentsCollector(collector))
    }
}
