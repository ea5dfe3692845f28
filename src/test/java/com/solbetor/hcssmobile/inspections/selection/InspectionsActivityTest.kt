package com.solbetor.hcssmobile.inspections.selection

import com.solbetor.hcssmobile.openTile
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import com.google.android.material.tabs.TabLayout
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.OnJob
import com.solbetor.hcssmobile.SignIn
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
        OnJob.choose(context, SignIn.signIn(context))

        val activity = openTile("safetyinspections") as InspectionsActivity
        shadowOf(Looper.getMainLooper()).idle()

        val tabs = activity.binding.tabLayout as TabLayout
        assertEquals(3, tabs.tabCount)
        assertEquals(activity.getString(R.string.follow_up), tabs.getTabAt(1)!!.text)
        val infos = WorkManager.getInstance(context).getWorkInfosForUniqueWork("inspection_periodic_work").get()
        assertEquals(1, infos.size)
    }
}
