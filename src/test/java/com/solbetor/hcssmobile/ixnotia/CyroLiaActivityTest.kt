package com.solbetor.hcssmobile.ixnotia

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import auth.AuthStateManager
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.LauncherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class CyroLiaActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** The dashboard's time-card tile opens CyroLiaActivity for the signed-in foreman. */
    @Test
    fun timeCardTileOpensTheTimeCardAndSchedulesItsSync() {
        // Signed in as LauncherActivity leaves it: its auth configuration and the foreman's account.
        AuthStateManager.getInstance(app).cachedConfig = LauncherActivity().createConfig()
        val account = Account("foreman", "com.solbetor.hcssmobile")
        AuthStateManager.getInstance(app).setCurrentAccount(account)
        AccountManager.get(app).setUserData(account, "key_employee_code", "F1")
        // The job picked on the dashboard.
        app.getSharedPreferences("foreman_field", 0).edit().putLong("current_jobforeman", 7L).commit()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)

        // Created: its card loader is made (it starts with the screen).
        val activity = Robolectric.buildActivity(CyroLiaActivity::class.java).create().get()
        assertFalse(activity.isFinishing)
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("tag_time_card_fragment") is TimeCardGridFragment)
        val infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork("time_card_periodic_work").get()
        assertEquals(1, infos.size)
    }
}
