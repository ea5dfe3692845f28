/*
 * Backs up the signed-in account's database and then restores it, driven from the settings list.
 * The test seeds one BusinessUnit row and points the network base URL at a local backend. It opens
 * the backup screen from the settings row, runs the backup and waits for the restore code it saves
 * in preferences. Then it deletes the row and restores with that code. The row's reappearance
 * shows that the restore rebuilt the data.
 */
package com.solbetor.hcssmobile.settings

import android.accounts.AccountManager
import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.BackupActivity
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.idleUntil
import com.solbetor.hcssmobile.settings.SettingsFragment.Setting
import injection.DependencyInjector
import network.Network
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** From the settings list, the account's database is backed up, then restored by its code. */
@RunWith(AppTestRunner::class)
class BackupRestoreTest {

    @Test
    fun backedUpDatabaseIsRestoredByItsCode() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The server is started before the try, so the finally block can stop it even if an
        // assertion fails.
        val backend = BackendServer.start()
        try {
            val account = SignIn.signIn(context)
            AccountManager.get(context).setUserData(account, "key_email_address", "crew@example.com")
            AccountManager.get(context).setUserData(account, "key_company_name", "Acme")
            val manager = DependencyInjector.get(context).databaseManager()
            // This single row acts as the marker: it is deleted after the backup, so finding "BU3"
            // at the end can only come from the restore.
            manager.getWritableDatabase(account).execSQL("INSERT INTO BusinessUnit (ID, Code, Description, masterGuid) VALUES (3, 'BU3', 'North', 'bu')")
            context.getSharedPreferences(Network.PREFERENCES_NAME, 0).edit()
                .putString(Network.KEY_BASE_URL, backend.baseUrl()).commit()

            // The RecyclerView has no real window here; measuring and laying it out creates its
            // row views, so getChildAt can index them by the Setting's ordinal.
            val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
            val list = settings.findViewById<ViewGroup>(R.id.settingsFragmentContainer).getChildAt(0) as RecyclerView
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            list.getChildAt(Setting.BACKUP.ordinal).performClick()
            val backup = Robolectric.buildActivity(BackupActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
            // The backup stores its restore code in this prefs object, and the restore step reads
            // the code from here.
            val prefs = backup.mPreferencesManager.configStore.prefs
            backup.mBinding.titleView.performClick()
            // Both conditions are needed: the saved code alone does not mean the backup's work has
            // ended, which the hidden progress bar signals.
            idleUntil { prefs.contains("pref_last_restore_code") && backup.mBinding.progressBar.visibility == View.GONE }

            manager.getWritableDatabase(account).execSQL("DELETE FROM BusinessUnit")
            // The saved code is typed into the input field exactly as the backup stored it, and
            // the detailView click then starts the restore.
            backup.mBinding.inputField.setText(prefs.getString("pref_last_restore_code", null))
            backup.mBinding.detailView.performClick()
            // The wait ends on any toast, so the next line checks that it is the restore-complete
            // text.
            idleUntil { ShadowToast.getTextOfLatestToast() != null }

            assertEquals(backup.getString(R.string.restore_complete), ShadowToast.getTextOfLatestToast())
            manager.getWritableDatabase(account).query("SELECT Code FROM BusinessUnit").use {
                // Only the first row's Code is compared.
                it.moveToFirst()
                assertEquals("BU3", it.getString(0))
            }
        } finally {
            backend.stop()
        }
    }
}
