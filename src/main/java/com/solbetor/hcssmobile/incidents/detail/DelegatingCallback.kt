/*
 * Routes a single-argument callback to one of three receivers, fixed at construction by an integer
 * selector and target object.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.collection.LongSparseArray
import app.incident.IncidentRelation
import app.model3.CodedEntity
import app.dao.IncidentDaoImpl
import app.dao.MaintenanceRequestDaoImpl

internal class DelegatingCallback(
    target: Any,
    selector: Int,
) : Function1<Any?, Unit> {
    private val selector: Int
    private val target: Any

    init {
        this.selector = selector
        this.target = target
    }

    // selector picks which target method receives the argument
    override fun invoke(item: Any?) {
        // Any selector other than 0 or 1 goes to the maintenance request DAO, and a target or item
        // of the wrong type fails at the cast.
        when (selector) {
            0 -> (target as IncidentDetailViewModel).updateIncidentNote(item as String)
            1 -> (target as IncidentDaoImpl).loadRecordedForms(item as LongSparseArray<ArrayList<IncidentRelation.RecordedFormWithForm>>)
            else -> (target as MaintenanceRequestDaoImpl).loadJobs(item as LongSparseArray<ArrayList<CodedEntity>>)
        }
    }
}
