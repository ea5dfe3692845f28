package com.solbetor.hcssmobile.inspections.work

import android.accounts.Account
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import app.model3.Inspection
import app.model3.InspectionItem
import auth.AuthStateManager
import backend.BackendServer
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.LauncherActivity
import injection.DependencyInjector
import java.time.LocalDate
import network.Network
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Sending an inspection: a queued inspection is posted once by the inspection sync, and then counts as sent; its
 * item, saved on its follow-up before the send, goes with it and not again as a follow-up.
 */
@RunWith(AppTestRunner::class)
class InspectionSyncWorkerTest {
    private val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
    private val backend = BackendServer.start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun queuedInspectionIsSentOnceAndMarkedSent() {
        val account = Account("crew@example.com", "com.solbetor.hcssmobile")
        AuthStateManager.getInstance(app).cachedConfig = LauncherActivity().createConfig()
        AuthStateManager.getInstance(app).setCurrentAccount(account)
        val dao = DependencyInjector.get(app).databaseManager().getDatabase(account).inspectionDao()
        val id = dao.insertInspection(Inspection(null, 4L, LocalDate.of(2024, 5, 6), 2L, "brakes", 0L, 1_000L,
            "insp-1", 0L, 0L, false, false, null, false, false, null, 0L, true))
        // its item's follow-up notes were saved before the send (InspectionImageSendDate 1)
        dao.insertItems(InspectionItem(null, 0L, 0L, 0L, "", "worn", 1L, InspectionItem.ItemTypeValue.CHECKED_NOT_OK,
            1L, id, 1L, 0L, "item-1", "", false))
        dao.markInspectionSynced(id) // SendManager's INSPECTION step: queued for sending
        app.getSharedPreferences(Network.PREFERENCES_NAME, 0).edit()
            .putString(Network.KEY_BASE_URL, backend.baseUrl()).commit()

        repeat(2) {
            TestListenableWorkerBuilder<InspectionSyncWorker>(app).setWorkerFactory(app.workerFactory).build()
                .startWork().get()
        }

        val sent = backend.received("SF.Mobile.2014.0/RecordedInspection")
        assertEquals(1, sent.size)
        assertEquals(true, sent.single().contains("insp-1"))
        assertNotEquals(0L, dao.getInspectionById(id)!!.sentDate)
        assertEquals(0, dao.getAllInspectionsList().size)
        assertEquals(0, backend.received("SF.Mobile.2014.0/RecordedInspectionFollowUp").size)
    }
}
