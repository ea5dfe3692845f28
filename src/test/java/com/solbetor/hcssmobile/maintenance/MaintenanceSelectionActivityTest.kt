package com.solbetor.hcssmobile.maintenance

import android.accounts.Account
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import auth.AuthStateManager
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.LauncherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class MaintenanceSelectionActivityTest {

    /** The dashboard's maintenance tile opens the request list and schedules its sync. */
    @Test
    fun maintenanceTileOpensTheRequestList() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AuthStateManager.getInstance(app).cachedConfig = LauncherActivity().createConfig()
        AuthStateManager.getInstance(app).setCurrentAccount(Account("foreman", "com.solbetor.hcssmobile"))
        app.getSharedPreferences("foreman_field", 0).edit().putLong("current_jobforeman", 7L).commit()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)

        val activity = Robolectric.buildActivity(MaintenanceSelectionActivity::class.java).setup().get()
        assertFalse(activity.isFinishing)
        val infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork("maintenance_periodic_sync").get()
        assertEquals(1, infos.size)
    }
}
