/*
 * Handles one observed value according to kind. Kind 0 reads a WorkInfo list and passes its first
 * entry to FormDetailActivity.onWorkInfoChanged once that work has finished. Any other kind passes
 * a LongSparseArray of recorder items to IncidentDaoImpl.loadEmployees. A value of the wrong type
 * throws ClassCastException.
 */
package com.solbetor.hcssmobile.forms.detail

import androidx.work.WorkInfo
import app.dao.IncidentDaoImpl

class FormDetailStateObserver(
    private val target: Any,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val loadStates =
                    p1 as List<WorkInfo>
                // only the first entry is inspected
                val state = loadStates.firstOrNull()
                if (state != null && state.state.isFinished) {
                    (target as FormDetailActivity).onWorkInfoChanged(state)
                }
            }
            else -> {
                val signatureList = p1 as androidx.collection.LongSparseArray<app.incident.selection.IncidentSelectionItem.Recorder>
                (target as IncidentDaoImpl).loadEmployees(signatureList)
            }
        }
    }
}
