package app.dao

import android.accounts.Account
import android.content.ContentUris
import android.content.ContentValues
import app.incident.IncidentRelation
import app.model3.Feature
import app.model3.FormEnum
import app.model3.Incident
import app.model3.Inspection
import app.model3.Meeting
import app.model3.MeetingTopic
import app.model3.MeetingType
import app.model3.RecordedForm
import auth.AuthStateManager
import app.model3.SentTransmission
import app.model3.Transmission
import app.model3.TransmissionStatus
import app.model3.TransmissionType
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract
import com.solbetor.hcssmobile.room.MobileRoomDatabase
import injection.DependencyInjector
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The DAO queries the jobs rest on return what was stored, in an account's migrated database. */
@RunWith(AppTestRunner::class)
class StoredRecordsTest {

    /** The signed-in account's database, as the component's DatabaseManager hands it out. */
    private val db: MobileRoomDatabase = RuntimeEnvironment.getApplication().let { context ->
        val account = Account("crew@example.com", "com.solbetor.hcssmobile")
        AuthStateManager.getInstance(context).setCurrentAccount(account)
        DependencyInjector.get(context).databaseManager().getDatabase(account)
    }

    /** SendManager records a queued transmission, then its outcome over the same row. */
    @Test
    fun transmissionIsQueuedThenItsOutcomeRecorded() {
        val dao = db.meetingDao()
        assertNull(dao.findConfigById(5L, TransmissionType.DIARY))
        dao.updateConfig(Transmission(5L, TransmissionType.DIARY, 1_700_000_000_000L, 12L))
        dao.updateConfig(Transmission(5L, TransmissionType.PHOTO, 1_700_000_000_000L, 13L))

        val queued = dao.findConfigById(5L, TransmissionType.DIARY)!!
        assertEquals(TransmissionStatus.PENDING, queued.transmissionStatus)
        assertEquals(12L, queued.associatedJob)
        assertEquals(1_700_000_000_000L, queued.associatedTimestamp)

        dao.insertConfig(SentTransmission(5L, TransmissionType.DIARY, TransmissionStatus.FAILED, 500, "down"))
        val failed = dao.findConfigById(5L, TransmissionType.DIARY)!!
        assertEquals(TransmissionStatus.FAILED, failed.transmissionStatus)
        assertEquals(500, failed.responseCode)
        assertEquals("down", failed.responseBody)
        assertEquals(12L, failed.associatedJob)
        assertEquals(TransmissionStatus.PENDING, dao.findConfigById(5L, TransmissionType.PHOTO)!!.transmissionStatus)
    }

    /**
     * An inspection is stored and read back; queued for sending (SendManager's INSPECTION mark) it
     * is among those the sync worker sends.
     */
    @Test
    fun inspectionIsStoredAndQueuedForTheSyncWorker() {
        val dao = db.inspectionDao()
        val stored = Inspection(null, 4L, LocalDate.of(2024, 5, 6), 2L, "brakes", 0L, 1_000L, "insp-1",
            8L, 9L, false, false, null, false, false, null, 0L, true)
        val id = dao.insertInspection(stored)
        assertEquals(stored.copy(id = id), dao.getInspectionById(id))
        assertTrue(dao.getAllInspectionsList().isEmpty())

        dao.markInspectionSynced(id)

        assertTrue(dao.getInspectionById(id)!!.readyToSend)
        assertEquals(listOf(id), dao.getAllInspectionsList().map { it.id })
    }

    private val noon = OffsetDateTime.of(2024, 5, 6, 12, 0, 0, 0, ZoneOffset.UTC)

    /**
     * A form template is stored from the server's list and found by id and guid; a form filled in
     * for a job is read back, listed for its job, and marked for sending by SendManager.
     */
    @Test
    fun formTemplateAndRecordedFormAreStoredAndQueued() = runBlocking {
        val dao = db.answerDao()
        val formId = dao.insertForm(Feature.FormEntity(0L, "form-1", "link-1", 3L, 2L, "Pre-task", 1L, null,
            "FORMS", 10L, FormEnum.HYBRID, true, true, false))
        val form = dao.getForm(formId)!!
        assertEquals("Pre-task", form.name)
        assertEquals(FormEnum.HYBRID, form.formEnum)
        assertEquals(Feature.FeatureType.FORMS, form.createdByApplication)
        assertTrue(form.editable)
        assertEquals(formId, dao.findFormByGuid("form-1")!!.id)

        val filled = RecordedForm(null, "rec-1", 4L, formId, noon, noon, null, null, null, false, false)
        val id = dao.upsertRecordedForms(filled).single()
        assertEquals(filled.copy(id = id), dao.getRecordedForm(id))
        assertEquals(listOf(id), dao.getRecordedFormsByJob(4L).map { (it as RecordedForm).id })
        assertTrue(dao.getRecordedFormsByJob(5L).isEmpty())

        dao.updateRecordedFormSent(RecordedForm.Send(id))
        assertTrue(dao.getRecordedForm(id)!!.readyToSend)
    }

    /**
     * An incident is saved from its screen, streamed back to it and found by guid; marked for
     * sending, it is among those the sync worker posts.
     */
    @Test
    fun incidentIsSavedReadBackAndQueued() = runBlocking {
        val dao = db.responseDao()
        val incident = Incident(guid = "inc-1", recordedIncidentGuid = "rec-inc-1", jobId = 4L,
            location = "Gate 2", recordedGmtDate = noon, incidentGmtDate = noon, businessUnitId = 1L,
            recorderId = 9L, description = "slip", city = "Austin")
        val id = dao.updateRecordWithAction(incident)
        assertEquals(incident.copy(id = id), (dao.getRecordFlowById(id)!!.first() as IncidentRelation).incident)
        assertEquals(id, dao.findRecordByGuid("inc-1")!!.id)
        assertTrue(dao.deleteRecordTask().isEmpty())

        dao.upsertRecordSignature(Incident.ReadyToSend(id))
        val queued = dao.deleteRecordTask().single().incident
        assertNotNull(queued.requestId)
        assertEquals(incident.copy(id = id, readyToSend = true, requestId = queued.requestId), queued)
    }

    /**
     * A meeting held from the JHA screen is stored and streamed back to its detail screen; marked
     * ready, it is among those the meeting sync sends.
     */
    @Test
    fun meetingIsStoredStreamedAndQueued() = runBlocking {
        val dao = db.appDao()
        val meeting = Meeting(guid = "meet-1", businessUnitId = 1L, jobId = 4L, meetingTypeGuid = "type-1",
            date = "2024-05-06", hour = 7, minute = 30, duration = 15L, isScheduled = false,
            isScheduledForJob = false, hasStarted = true, note = "toolbox")
        val id = dao.insertMeeting(meeting)
        assertEquals(meeting.copy(id = id), dao.watchMeeting(id).first())
        assertTrue(dao.getMeetingsToSend(1L).isEmpty())

        dao.updateMeeting(meeting.copy(id = id, readyToSend = true))
        assertEquals(listOf(id), dao.getMeetingsToSend(1L).map { it.meeting.id })
        assertTrue(dao.getMeetingsToSend(2L).isEmpty())
    }

    /** The meeting setup's types and topics, as the meeting sync stores them, with their training flag and duration. */
    @Test
    fun meetingTypesAndTopicsAreStored() {
        val dao = db.appDao()
        val type = MeetingType("type-1", "Toolbox", 1L, true, false, true)
        dao.upsertMeetingTypes(arrayListOf(type))
        assertEquals(type, dao.getMeetingTypeByGuid("type-1"))
        dao.insertTopic(MeetingTopic("topic-1", 1L, null, "Ladders", "", 15L, true, false))
    }

    /** A time card created through the time-card provider, as the time card screen does, is read by the DAO. */
    @Test
    fun timeCardCreatedThroughTheProviderIsReadByTheDao() {
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        val uri = resolver.insert(CyroLiaContract.TimeCardUris.timeCardUri, ContentValues().apply {
            put("business_unit_id", 1L)
            put("date", "2024-05-06")
            put("foreman_code", "F7")
            put("local_only_guid", "card-1")
        })!!
        val id = ContentUris.parseId(uri)

        val card = db.timeCardDao().getTimeCardById(id)!!
        assertEquals(id, card._id)
        assertEquals(1L, card.businessUnitId)
        assertEquals("2024-05-06", card.date)
        assertEquals("F7", card.foremanCode)
        assertFalse(card.readyToSend)
        assertNull(db.timeCardDao().getTimeCardById(id + 1))
    }
}
