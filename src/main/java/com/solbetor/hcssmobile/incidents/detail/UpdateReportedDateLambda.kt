/*
 * Stores the given offset time as the incident's reported GMT date through updateRecordItem,
 * without any zone conversion here.
 */
package com.solbetor.hcssmobile.incidents.detail

import app.model3.Incident
import java.time.OffsetDateTime

internal suspend fun updateReportedDateLambda(
    viewModel: IncidentDetailViewModel,
    emittedId: Long,
    time: OffsetDateTime,
) {
    viewModel.repository.incidentDataSource.updateRecordItem(
        Incident.ReportedDate(
            id = emittedId,
            reportedGmtDate = time,
        )
    )
}
