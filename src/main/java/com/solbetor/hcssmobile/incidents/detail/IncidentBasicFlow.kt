/*
 * Exposes an incident's person in charge as a flow. Collecting it collects upstream once and
 * passes every value through IncidentBasicCollector, one emission per value.
 */
package com.solbetor.hcssmobile.incidents.detail

import app.incident.IncidentRelation
import app.ui3.EmployeeSelectionItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IncidentBasicFlow(
    private val upstream: Flow<IncidentRelation?>
) : Flow<EmployeeSelectionItem?> {
    override suspend fun collect(collector: FlowCollector<EmployeeSelectionItem?>) {
        upstream.collect(IncidentBasicCollector(collector))
    }
}
