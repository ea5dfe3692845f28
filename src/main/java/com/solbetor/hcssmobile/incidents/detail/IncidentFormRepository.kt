/*
 * Turns incident edits into writes on the injected DAOs, scoped by values read from the account
 * config store. The business unit is read once at construction and fixes formsFlow, while the
 * current job is read again on every new form record. New recorded forms and attachments get fresh
 * random UUIDs. A recorded form is linked to its incident only after the upsert hands back an id.
 */
package com.solbetor.hcssmobile.incidents.detail

import android.accounts.Account
import android.content.Context
import app.dao.EquipmentDao
import app.dao.FormDao
import app.dao.FormDao2
import app.incident.SyncState
import app.model3.IncidentAttachment
import app.model3.IncidentRecordedForm
import app.model3.RecordedForm
import app.data.AccountStoreProvider
import app.ui3.JobSelectionItem
import kotlinx.coroutines.flow.Flow
import java.time.OffsetDateTime
import java.util.UUID

class IncidentFormRepository(
    val context: Context,
    val account: Account,
    val preferencesManager: AccountStoreProvider,
    val incidentDataSource: FormDao,
    val workScheduler: FormDao2,
    val attachmentStore: EquipmentDao,
) {
    /**
     * Read once, so a later business unit change is not seen by this instance or by formsFlow.
     */
    val accountId: Long = preferencesManager.getConfigStore().getCurrentBusinessUnitFor(context)

    val formsFlow: Flow<List<JobSelectionItem>> = incidentDataSource.getRecordFlow(accountId)

    suspend fun addIncidentRecord(
        formId: Long,
        incidentId: Long,
    ) {
        // Read on each call, so the form goes to whatever job is current at that moment.
        val jobId = preferencesManager.getConfigStore().getCurrentJobFor(context)
        val recordedFormId =
            this.workScheduler
                .upsertRecordedForms(
                    RecordedForm(
                        null,
                        UUID.randomUUID().toString(),
                        jobId,
                        formId,
                        OffsetDateTime.now(),
                        OffsetDateTime.now(),
                        null,
                        null,
                        null,
                        false,
                        false,
                    ),
                ).firstOrNull()
        // firstOrNull gives null when the upsert returns an empty list, and then no link row is
        // written.
        if (recordedFormId != null) {
            this.workScheduler.insertIncidentRecordedForm(
                IncidentRecordedForm(
                    incidentId,
                    recordedFormId,
                    SyncState.START,
                ),
            )
        }
    }

    suspend fun saveAttachments(
        incidentId: Long,
        source: IncidentAttachment.AttachmentKind,
        attachments: List<IncidentAttachment.AttachmentUploadResult>,
    ) {
        // Each upload result becomes one row for incidentId with a new UUID, its name and uri, and
        // the shared source kind.
        incidentDataSource.insertRecordParts(
            *(
                attachments
                    .map { attachmentParts ->
                        IncidentAttachment(
                            null,
                            incidentId,
                            UUID.randomUUID().toString(),
                            attachmentParts.name,
                            source,
                            attachmentParts.uri,
                            null,
                        )
                    }.toTypedArray()
            ),
        )
    }

    /** Deletes the attachment rows of the given pairs (each attachment with what it was shown with). */
    suspend fun deleteAttachments(attachments: List<Pair<IncidentAttachment, *>>) {
        // Only the attachment half of each pair reaches the DAO; the second value is ignored.
        incidentDataSource.insertRecordItems(attachments.map { it.first }.toTypedArray())
    }

    suspend fun syncIncident(incidentId: Long) {
        val deleted = incidentDataSource.deleteRecordById(incidentId)
        // The returned record is written back only when it is not ready to send and has no sent
        // date. A null result does nothing.
        if (deleted != null && !deleted.readyToSend && deleted.sentDate == null) {
            incidentDataSource.replaceRecord(deleted)
        }
    }
}
