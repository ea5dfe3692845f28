package app.dao

import android.accounts.Account
import app.model3.Inspection
import auth.AuthStateManager
import app.model3.SentTransmission
import app.model3.Transmission
import app.model3.TransmissionStatus
import app.model3.TransmissionType
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.room.MobileRoomDatabase
import injection.DependencyInjector
import java.time.LocalDate
import org.junit.Assert.assertEquals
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
}
