package com.solbetor.hcssmobile.settings

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.BackupActivity
import com.solbetor.hcssmobile.PrivacyPolicyWebActivity
import com.solbetor.hcssmobile.ReleaseNotesDialog
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.settings.SettingsFragment.Setting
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
}
