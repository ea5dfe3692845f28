package com.solbetor.hcssmobile.maintenance

import android.accounts.AccountManager
import android.content.ContentValues
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import backend.BackendServer
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.OnJob
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.idleUntil
import com.solbetor.hcssmobile.maintenance.work.MaintenanceSyncWorker
import com.solbetor.hcssmobile.openTile
import com.solbetor.hcssmobile.start
import injection.DependencyInjector
import network.Network
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class MaintenanceSelectionActivityTest {

    /** E4: two new requests from the tile, each with the job's equipment picked and a description, are sent on a job whose id is not its unit's; the sync posts both. */
    @Test
    fun requestsWithEquipmentReachTheBackend() {
        val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val backend = BackendServer.start()
        try {
            val account = SignIn.signIn(app)
            OnJob.choose(app, account)
            AccountManager.get(app).apply { setUserData(account, "key_first_name", "Pat"); setUserData(account, "key_last_name", "Doe") }
            app.getSharedPreferences(Network.PREFERENCES_NAME, 0).edit().putString(Network.KEY_BASE_URL, backend.baseUrl()).commit()
            val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
            // a second job of the unit chosen, so the job's id (2) is not the unit's (1)
            val job = db.insert("Job", 0, ContentValues().apply {
                put("BusinessUnitID", 1); put("Code", "200"); put("Description", "Yard"); put("Guid", "hj-2"); put("MasterGuid", "j-2") })
            DependencyInjector.get(app).accountSessionComponent().getConfigStoreFor(account).setJob(account, job)
            assertNotEquals(1L, job)
            db.execSQL("INSERT INTO equipment (_id, guid, master_guid, business_unit_id, code, description, equipment_grouping, is_library, is_active) VALUES (5, 'e', 'eq-1', 1, 'LD330', 'Loader', '', 0, 1)")
            db.execSQL("INSERT INTO equipment_job (equipment_id, job_id, is_active) VALUES (5, ?, 1)", arrayOf(job))

            val requests = openTile("maintenancerequest")
            for (text in listOf("Hydraulic leak at left lift cylinder", "Cracked windshield")) {
                requests.findViewById<View>(R.id.floating_action_button).performClick()
                idleUntil { shadowOf(requests).peekNextStartedActivity() != null }
                val detail = start(shadowOf(requests).nextStartedActivity) as MaintenanceDetailActivity
                idleUntil { detail.mDraft != null && detail.mLocationAdapter?.items?.size == 1 }
                detail.mBinding.locationInput.setText("LD330 - Loader")
                detail.mBinding.queryInput.setText(text)
                shadowOf(detail).clickMenuItem(R.id.action_send)
                idleUntil { detail.isFinishing }
            }

            TestListenableWorkerBuilder<MaintenanceSyncWorker>(app).setWorkerFactory(app.workerFactory).build().startWork().get()
            val sent = backend.received("events/maintenance?notify=false")
            assertEquals(2, sent.size)
            assertTrue(sent[0], sent.any { it.contains("Hydraulic leak at left lift cylinder") } && sent.any { it.contains("Cracked windshield") })
            assertTrue(sent[0], sent.all { it.contains("LD330") && it.contains("\"200\"") })
        } finally {
            backend.stop()
        }
    }
}
