package com.solbetor.hcssmobile.maintenance

import android.accounts.AccountManager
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class MaintenanceSelectionActivityTest {

    /** E4: a new request from the tile, with the job's equipment picked and a description, is sent; its sync posts it. */
    @Test
    fun requestWithEquipmentReachesTheBackend() {
        val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val backend = BackendServer.start()
        try {
            val account = SignIn.signIn(app)
            val job = OnJob.choose(app, account)
            AccountManager.get(app).apply { setUserData(account, "key_first_name", "Pat"); setUserData(account, "key_last_name", "Doe") }
            app.getSharedPreferences(Network.PREFERENCES_NAME, 0).edit().putString(Network.KEY_BASE_URL, backend.baseUrl()).commit()
            val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
            db.execSQL("INSERT INTO equipment (_id, guid, master_guid, business_unit_id, code, description, equipment_grouping, is_library, is_active) VALUES (5, 'e', 'eq-1', 1, 'EX1', 'Excavator', '', 0, 1)")
            db.execSQL("INSERT INTO equipment_job (equipment_id, job_id, is_active) VALUES (5, ?, 1)", arrayOf(job))

            val requests = openTile("maintenancerequest")
            requests.findViewById<View>(R.id.floating_action_button).performClick()
            idleUntil { shadowOf(requests).peekNextStartedActivity() != null }
            val detail = start(shadowOf(requests).nextStartedActivity) as MaintenanceDetailActivity
            idleUntil { detail.mDraft != null && detail.mLocationAdapter?.items?.size == 1 }
            detail.mBinding.locationInput.setText("EX1 - Excavator")
            detail.mBinding.queryInput.setText("Hydraulic leak")
            shadowOf(detail).clickMenuItem(R.id.action_send)
            idleUntil { detail.isFinishing }

            TestListenableWorkerBuilder<MaintenanceSyncWorker>(app).setWorkerFactory(app.workerFactory).build().startWork().get()
            val sent = backend.received("events/maintenance?notify=false")
            assertEquals(1, sent.size)
            assertTrue(sent[0], sent[0].contains("Hydraulic leak") && sent[0].contains("EX1"))
        } finally {
            backend.stop()
        }
    }
}
