/*
 * Declares the incident storage operations: streams and suspend lookups of incident records,
 * single-part inserts and updates that each take one Incident nested type, attachment inserts, two
 * counts and a batch upsert. upsertRecordList is the only method with a body. It relies on
 * findRecordByGuid to turn a GUID into a stored local ID, and on saveRecord to write the rebuilt
 * record. The implementations of those two methods decide whether a row is inserted or replaced.
 */
package app.dao

import app.model3.Incident
import app.model3.IncidentAttachment
import incident.post.IncidentPostBodyRelation
import java.time.OffsetDateTime

/**
 * Data access for incident records, their partial field updates and attachments.
 */
interface FormDao {

    /**
     * Nullable, so callers must handle the case where no stream is given.
     */
    val allRecords: kotlinx.coroutines.flow.Flow<*>?

    suspend fun upsertRecordPhoto(photo: Incident.PersonInChargeId): Long
    suspend fun upsertRecordSignature(signature: Incident.ReadyToSend): Long

    /**
     * Takes a nullable id, unlike getRecordById, which needs a non-null one.
     */
    fun getRecordFlowById(id: Long?): kotlinx.coroutines.flow.Flow<*>?

    fun getRecordsSince(since: OffsetDateTime): kotlinx.coroutines.flow.Flow<*>?

    suspend fun getRecordById(id: Long): Incident?

    fun observeRecordUri(
        firstKey: String,
        secondKey: String
    ): kotlinx.coroutines.flow.Flow<*>

    suspend fun deleteRecordById(id: Long): Incident?

    suspend fun deleteRecordTask(): List<IncidentPostBodyRelation>

    // Active incidents of a job recorded by the user and sent on a date.
    suspend fun countForDate(date: String, jobId: Long, recorderId: String?): Int

    suspend fun insertRecordReport(value: Incident.PersonMostFamiliarId): Long
    suspend fun updateRecordLabel(value: Incident.PersonInChargePhone)

    suspend fun insertRecordEntry(value: Incident.Note): Long
    suspend fun insertRecordAttachment(value: Incident.Country): Long

    suspend fun updateRecordExtra(value: Incident.IncidentDate)

    suspend fun insertRecordItem(part: IncidentAttachment.RemoteUrl)

    suspend fun updateRecordNote(part: Incident.State)

    suspend fun updateRecordState(part: Incident.PersonMostFamiliarEmail)

    suspend fun insertRecordSubtask(part: Incident.Job)
    suspend fun insertRecordAttachmentLink(part: Incident.Address2)
    suspend fun insertRecordComment(part: Incident.Address1)
    suspend fun insertRecordLink(value: Incident.City)
    suspend fun insertRecordTask(part: Incident.Sent)
    suspend fun insertRecordExtra(value: Incident.Description)
    suspend fun updateRecordSubtask(part: Incident.PersonMostFamiliarPhone)

    suspend fun insertRecordAssignment(value: Incident.PersonInChargeEmail): Long
    suspend fun insertRecordStatus(value: Incident.Location)
    suspend fun insertRecordMeasure(value: Incident.Zip)

    /**
     * Takes any number of attachment parts, including none. insertRecordItems below takes the same
     * parts as an array.
     */
    suspend fun insertRecordParts(vararg part: IncidentAttachment)

    /**
     * Accepts a null id, which getRecordById does not.
     */
    suspend fun getRecordByOptionalId(id: Long?): Incident?
    suspend fun insertRecordItems(part: Array<IncidentAttachment>)

    fun getRecordFlow(id: Long): kotlinx.coroutines.flow.Flow<List<app.ui3.JobSelectionItem>>
    suspend fun updateRecordWithAction(part: Incident): Long

    fun getRecordTaskFlow(id: Long): kotlinx.coroutines.flow.Flow<*>?

    suspend fun updateRecordEquipment(part: Incident.PersonMostFamiliar)

    // Active incidents of a job not sent yet.
    suspend fun countOpen(jobId: Long): Int

    suspend fun replaceRecord(record: Incident)

    // Saves each incident, reusing the local ID of a stored record with the same GUID.
    suspend fun upsertRecordList(incidents: ArrayList<Incident>) {
        // Incidents are looked up and saved one at a time, in list order. An empty list does
        // nothing. An incident with a null guid skips the lookup, so its existingId stays null.
        incidents.forEach { incident ->
            val existingId =
                incident.guid?.let { guid -> findRecordByGuid(guid)?.id }

            // Every field is copied from the incoming incident except id. id is the stored
            // record's ID when the GUID matched one, otherwise null. A field added to Incident
            // must be listed here to be carried into the saved record.
            val record = Incident(
                id = existingId,
                guid = incident.guid,
                recordedIncidentGuid = incident.recordedIncidentGuid,
                requestId = incident.requestId,
                jobId = incident.jobId,
                location = incident.location,
                personInChargeId = incident.personInChargeId,
                personInChargePhone = incident.personInChargePhone,
                personInChargeEmail = incident.personInChargeEmail,
                personMostFamiliarId = incident.personMostFamiliarId,
                personMostFamiliarPhone = incident.personMostFamiliarPhone,
                personMostFamiliarEmail = incident.personMostFamiliarEmail,
                recordedGmtDate = incident.recordedGmtDate,
                incidentGmtDate = incident.incidentGmtDate,
                reportedGmtDate = incident.reportedGmtDate,
                isActive = incident.isActive,
                readyToSend = incident.readyToSend,
                sentDate = incident.sentDate,
                businessUnitId = incident.businessUnitId,
                recorderId = incident.recorderId,
                description = incident.description,
                note = incident.note,
                address1 = incident.address1,
                address2 = incident.address2,
                city = incident.city,
                state = incident.state,
                zip = incident.zip,
                country = incident.country
            )
            // Each record is saved before the next incident is looked up. A later incident in the
            // same list can therefore find a record written earlier in this loop, if saveRecord
            // stored its GUID.
            saveRecord(record)
        }
    }

    suspend fun updateRecordItem(part: Incident.ReportedDate)

    /**
     * Returns null when no stored incident has this GUID, and upsertRecordList then saves with a
     * null id.
     */
    suspend fun findRecordByGuid(guid: String): Incident?

    suspend fun saveRecord(record: Incident)
}
