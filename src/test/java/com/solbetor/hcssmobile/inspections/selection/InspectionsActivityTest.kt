package com.solbetor.hcssmobile.inspections.selection

import android.accounts.Account
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import auth.AuthStateManager
import com.google.android.material.tabs.TabLayout
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.LauncherActivity
import com.solbetor.hcssmobile.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** M1: the dashboard's INSPECTION tile opens the three inspection lists and schedules their sync. */
@RunWith(AppTestRunner::class)
class InspectionsActivityTest {

    @Test
    fun inspectionsOpenOnThreeTabsAndScheduleTheInspectionSync() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        Robolectric.buildActivity(LauncherActivity::class.java).create()
        AuthStateManager.getInstance(context).setCurrentAccount(Account("foreman", "com.solbetor.hcssmobile"))

        val activity = Robolectric.buildActivity(InspectionsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val tabs = activity.binding.tabLayout as TabLayout
        assertEquals(3, tabs.tabCount)
        assertEquals(activity.getString(R.string.follow_up), tabs.getTabAt(1)!!.text)
        val infos = WorkManager.getInstance(context).getWorkInfosForUniqueWork("inspection_periodic_work").get()
        assertEquals(1, infos.size)
    }
}
