/*
 * Links one incident to one recorded form with its sync state.
 */
package app.model3

import app.incident.SyncState

data class IncidentRecordedForm(
    val incidentId: Long,
    val recordedFormId: Long,
    val status: SyncState
)
