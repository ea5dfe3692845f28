/*
 * Forwards each incident's personInCharge downstream, emitting null when the relation itself is
 * null; a value that is not an IncidentRelation makes the cast throw.
 */
package com.solbetor.hcssmobile.incidents.detail

import app.incident.IncidentRelation
import app.ui3.EmployeeSelectionItem
import kotlinx.coroutines.flow.FlowCollector

class IncidentBasicCollector<T>(
    private val downstream: FlowCollector<EmployeeSelectionItem?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val relation = value as IncidentRelation?
        val employee = relation?.personInCharge
        downstream.emit(employee)
    }
}
