package com.solbetor.hcssmobile.settings

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.model3.SentTransmission
import app.model3.Transmission
import app.model3.TransmissionStatus
import app.model3.TransmissionType
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.BackupActivity
import com.solbetor.hcssmobile.PrivacyPolicyWebActivity
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.ReleaseNotesDialog
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.settings.SettingsFragment.Setting
import injection.DependencyInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** C3 and C4 from the settings list: backup, privacy policy, release notes. */
@RunWith(AppTestRunner::class)
class SettingsActivityTest {

    @Test
    fun settingsOpenBackupPrivacyPolicyAndReleaseNotes() {
        SignIn.signIn(ApplicationProvider.getApplicationContext())
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val shadow = shadowOf(activity)

        activity.onSettingSelected(Setting.BACKUP)
        assertEquals(BackupActivity::class.java.name, shadow.nextStartedActivity.component?.className)
        activity.onSettingSelected(Setting.PRIVACY_POLICY)
        assertEquals(PrivacyPolicyWebActivity::class.java.name, shadow.nextStartedActivity.component?.className)
        activity.onSettingSelected(Setting.RELEASE_NOTES)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is ReleaseNotesDialog })
    }

    /** B5: a failed transmission shows in the transmission history; a long press sends it again; a tap shows the server's answer. */
    @Test
    fun failedTransmissionIsListedAndALongPressRetriesIt() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val account = SignIn.signIn(context)
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        val dao = DependencyInjector.get(context).databaseManager().getDatabase(account).meetingDao()
        dao.updateConfig(Transmission(11L, TransmissionType.DIARY, System.currentTimeMillis(), 3L))
        dao.insertConfig(SentTransmission(11L, TransmissionType.DIARY, TransmissionStatus.FAILED, 500, "down"))

        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        activity.onSettingSelected(Setting.TRANSMISSION)
        var list: RecyclerView? = null
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            list = activity.findViewById(R.id.recycler_view)
            if ((list?.adapter?.itemCount ?: 0) > 1) break
            Thread.sleep(100)
        }
        list!!.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        val row = list.getChildAt(1)
        assertEquals(activity.getString(TransmissionType.DIARY.stringId), row.findViewById<TextView>(R.id.title_view).text)
        assertEquals(activity.getString(R.string.cmn_failed), row.findViewById<TextView>(R.id.subtitle_view).text)
        assertTrue(row.performLongClick())
        assertEquals(1, WorkManager.getInstance(context).getWorkInfosForUniqueWork("diary_expedited_work").get().size)
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("down", activity.findViewById<TextView>(R.id.date_text).text)
    }
}
