/*
 * Exercises the settings screen by tapping rows of its RecyclerView at each Setting's ordinal,
 * through select and click. The tests then check the intents it started, the dialogs shown, the
 * preferences and account store it changed, the unique WorkManager work it queued and the posts
 * the local backend received. Each test signs in first. Tests that reach the network write the
 * backend's URL into the network preferences before building the activity and stop the server in a
 * finally block. Tests that check work initialise the test WorkManager before the activity
 * enqueues anything.
 */
package com.solbetor.hcssmobile.settings

import android.accounts.AccountManager
import android.app.Application
import android.content.Intent
import account.AccountUtils
import android.os.Looper
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.data.AccountStoreProvider
import app.data.LocalDatabase
import app.model3.SentTransmission
import backend.BackendServer
import app.model3.Transmission
import app.model3.TransmissionStatus
import app.model3.TransmissionType
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.OnJob
import com.solbetor.hcssmobile.idleUntil
import com.solbetor.hcssmobile.BackupActivity
import com.solbetor.hcssmobile.PrivacyPolicyWebActivity
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.ReleaseNotesDialog
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.settings.SettingsFragment.Setting
import injection.DependencyInjector
import network.Network
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** From the settings list: backup, privacy policy, a suggestion mail, release notes. */
@RunWith(AppTestRunner::class)
class SettingsActivityTest {

    @Test
    fun settingsOpenBackupPrivacyPolicyAndReleaseNotes() {
        SignIn.signIn(ApplicationProvider.getApplicationContext())
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val shadow = shadowOf(activity)

        // nextStartedActivity takes started intents off a queue in order, so each select's intent
        // is checked right after that select and before the next one.
        select(activity, Setting.BACKUP)
        assertEquals(BackupActivity::class.java.name, shadow.nextStartedActivity.component?.className)
        select(activity, Setting.PRIVACY_POLICY)
        assertEquals(PrivacyPolicyWebActivity::class.java.name, shadow.nextStartedActivity.component?.className)
        // the suggestion mail names the signed-in user
        AccountManager.get(activity).apply {
            // These values feed the mail's subject, so they are set on the signed-in account
            // before SUGGESTIONS is tapped.
            mapOf("key_first_name" to "Pat", "key_last_name" to "Doe", "key_email_address" to "crew@example.com")
                .forEach { (key, value) -> setUserData(AccountUtils.getAccount(activity), key, value) }
        }
        select(activity, Setting.SUGGESTIONS)
        val mail = shadow.nextStartedActivity
        // The subject is built as "Field App - <first> <last>, <email>" from the user data set
        // above.
        assertEquals("Field App - Pat Doe, crew@example.com", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // and the app's version (the manifest's versionName)
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("App Version: 1.0,"))
        select(activity, Setting.RELEASE_NOTES)
        // The release-notes dialog is a fragment, so the looper is idled to let its transaction
        // commit before it is looked for.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is ReleaseNotesDialog })
    }

    /** A failed transmission shows in the transmission history; a long press sends it again and it is posted; a tap shows the server's answer. */
    @Test
    fun failedTransmissionIsListedAndALongPressRetriesIt() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The test WorkManager uses the app's own workManagerConfiguration, so the retried work
        // runs with the app's settings.
        WorkManagerTestInitHelper.initializeTestWorkManager(context, (context as HCSSMobileApp).workManagerConfiguration)
        val backend = BackendServer.start()
        try {
            val account = SignIn.signIn(context)
            // OnJob.choose gives the job id that the diary row is stored under.
            val job = OnJob.choose(context, account)
            val database = DependencyInjector.get(context).databaseManager().getWritableDatabase(account)
            // a diary sent (ready) whose post failed
            database.execSQL("INSERT INTO Diary (ID, JobID, Date, Note, last_edit_time_stamp, ready_to_send) VALUES (11, ?, '2024-05-06', 'poured', 5, 1)", arrayOf<Any>(job))
            val dao = DependencyInjector.get(context).databaseManager().getDatabase(account).meetingDao()
            // The Transmission and the FAILED SentTransmission both use id 11 and type DIARY,
            // matching the diary row; the 500 code and the "down" message stand in for the
            // server's failed answer.
            dao.updateConfig(Transmission(11L, TransmissionType.DIARY, System.currentTimeMillis(), 3L))
            dao.insertConfig(SentTransmission(11L, TransmissionType.DIARY, TransmissionStatus.FAILED, 500, "down"))
            // The URL is written before the activity is built, so the retried post reaches the
            // local backend.
            context.getSharedPreferences(Network.PREFERENCES_NAME, 0).edit().putString(Network.KEY_BASE_URL, backend.baseUrl()).commit()

            val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
            select(activity, Setting.TRANSMISSION)
            var list: RecyclerView? = null
            // The history loads asynchronously, so the list is looked up again on every poll until
            // it holds more than one item; the row checked is at index 1.
            idleUntil {
                list = activity.findViewById(R.id.recycler_view)
                (list?.adapter?.itemCount ?: 0) > 1
            }
            list!!.measure(0, 0)
            list.layout(0, 0, 1080, 1920)

            val row = list.getChildAt(1)
            // The row's title comes from TransmissionType.DIARY.stringId and its subtitle is the
            // failed status text.
            assertEquals(activity.getString(TransmissionType.DIARY.stringId), row.findViewById<TextView>(R.id.title_view).text)
            assertEquals(activity.getString(R.string.cmn_failed), row.findViewById<TextView>(R.id.subtitle_view).text)
            row.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The tapped row's detail shows the stored server message, "down", in date_text.
            assertEquals("down", activity.findViewById<TextView>(R.id.date_text).text)
            // back on the list (a new view), a long press on the row retries it
            activity.onBackPressedDispatcher.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
            // After going back, the list is a new view, so it is found and laid out again before
            // the long press.
            val shown = activity.findViewById<RecyclerView>(R.id.recycler_view).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
            // performLongClick returns true only when a long-click listener handled the press.
            assertTrue(shown.getChildAt(1).performLongClick())
            // The lambda queries again on each call, so idleUntil sees the unique diary work's
            // current state until it has finished.
            val retry = { WorkManager.getInstance(context).getWorkInfosForUniqueWork("diary_expedited_work").get() }
            idleUntil { retry().singleOrNull()?.state?.isFinished == true }
            assertEquals(1, backend.received("events/diary").size)
            // The retry's outcome is read straight from the transmission table: the row for diary
            // 11 must now hold SUCCESSFUL.
            database.query("SELECT transmission_status FROM transmission WHERE associated_id = 11").use {
                assertTrue(it.moveToFirst())
                assertEquals(TransmissionStatus.SUCCESSFUL.name, it.getString(0))
            }
        } finally {
            backend.stop()
        }
    }

    /** The settings list's first row picks the temperature unit; refreshing the modules clears them and syncs. */
    @Test
    fun temperatureUnitIsPickedAndModulesRefreshed() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        SignIn.signIn(context)
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val prefs = activity.mPreferencesManager.configStore.prefs
        // The module list is given a value so the test can check that the refresh removes it.
        prefs.edit().putString("pref_module_list", "[\"DIARY\"]").commit()

        // Row 0 is clicked directly by index rather than through select; it opens the
        // temperature-unit list.
        click(activity.findViewById<ViewGroup>(R.id.settingsFragmentContainer).getChildAt(0) as RecyclerView, 0)
        val units = activity.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(units.getChildAt(0).findViewById<RadioButton>(R.id.radio_button).isChecked)
        click(units, 1)
        // getBoolean defaults to true, so this passes only if choosing row 1 explicitly stored
        // false.
        assertEquals(false, prefs.getBoolean("pref_temp_unit_is_fahrenheit", true))
        // Going back returns to the settings list, so select can find the settings container
        // again.
        activity.onBackPressedDispatcher.onBackPressed()

        select(activity, Setting.REFRESH_USER_MODULES)
        assertFalse(prefs.contains("pref_module_list"))
        // The work name is the assertion message, so a failure names the unique work that was
        // missing or queued twice.
        for (work in listOf("main_expedited_work", "core_expedited_work", "diary_expedited_work")) {
            assertEquals(work, 1, WorkManager.getInstance(context).getWorkInfosForUniqueWork(work).get().size)
        }
        assertTrue(activity.isFinishing)
    }

    /** The business-unit row lists the units; the picked one becomes the account's, its job is cleared and the syncs start. */
    @Test
    fun pickedBusinessUnitBecomesTheAccounts() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val account = SignIn.signIn(context)
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        val database = DependencyInjector.get(context).databaseManager().getWritableDatabase(account)
        // Two units, ids 7 and 8, are inserted; the store starts on 7 with job 3, so picking the
        // second row must switch both values.
        for (id in 7L..8L) database.execSQL("INSERT INTO BusinessUnit (ID, CompanyGUID, AccountingCode, Code, Description, Name, DateTimeStamp, IsActive, MasterGuid) VALUES (?, 'c', '', 'U', ?, 'U', 0, 1, ?)",
            arrayOf<Any>(id, "Unit $id", "bu-$id"))
        val store = AccountStoreProvider(context).getConfigStoreFor(account).apply { setBusinessUnit(account, 7L); setJob(account, 3L) }

        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        select(activity, Setting.SELECT_BUSINESS_UNIT)
        val units = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // The units load asynchronously; the wait ends when both rows are in the adapter.
        idleUntil { units.adapter?.itemCount == 2 }
        click(units, 1)
        assertEquals(8L, store.getCurrentBusinessUnit(account))
        // Changing the business unit clears the job, which the store then reports as -1.
        assertEquals(-1L, store.getCurrentJob(account))
        for (work in listOf("main_expedited_work", "core_expedited_work")) {
            assertEquals(work, 1, WorkManager.getInstance(context).getWorkInfosForUniqueWork(work).get().size)
        }
        assertTrue(activity.isFinishing)
    }

    /** Manage account opens the account web page; when it reports success the user is looked up again. */
    @Test
    fun manageAccountSuccessLooksTheUserUpAgain() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val backend = BackendServer.start()
        try {
            val account = SignIn.signIn(context)
            AccountManager.get(context).setUserData(account, "key_user_id", "user-1")
            DependencyInjector.get(context).databaseManager().getWritableDatabase(account).execSQL(
                "INSERT INTO BusinessUnit (ID, CompanyGUID, AccountingCode, Code, Description, Name, DateTimeStamp, IsActive, MasterGuid) VALUES (7, 'c', '', 'NORTH', 'North', 'North', 0, 1, 'bu')")
            AccountStoreProvider(context).getConfigStoreFor(account).apply { setBusinessUnit(account, 7L); setJob(account, 3L) }
            // The existing comment explains why the shared database is opened here.
            LocalDatabase.openDatabase(context) // as the sign-in leaves it when it opens the next screen
            context.getSharedPreferences(Network.PREFERENCES_NAME, 0).edit()
                .putString(Network.KEY_BASE_URL, backend.baseUrl()).commit()
            // The lookup answer's usrInfo.PassCode, "p-2", is the value later expected in the
            // account's key_pass_code.
            backend.load("users/lookup", """{"__type":"User","KeyWord":"","usrInfo":{"PassCode":"p-2"},
                "ReturnValue":{"AppId":"app-2","FName":"Pat","LName":"Doe"}}""")

            val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
            select(settings, Setting.MANAGE_ACCOUNT)
            val screen = Robolectric.buildActivity(SettingsChangeUser::class.java, shadowOf(settings).nextStartedActivity).setup().get()
            val webView = screen.binding.webView
            // The web view client is called directly with a URL whose path ends in Done/Success;
            // true means the screen handled that navigation itself.
            assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://credentials.vendor.example/Done/Success"))
            // The screen finishes only after the user lookup, so waiting on isFinishing also waits
            // for the pass code to be stored.
            idleUntil { screen.isFinishing }

            assertTrue(screen.isFinishing)
            assertEquals("p-2", AccountManager.get(context).getUserData(account, "key_pass_code"))
        } finally {
            backend.stop()
        }
    }

    /** Taps the setting's row in the settings list. */
    private fun select(activity: SettingsActivity, setting: Setting) =
        click(activity.findViewById<ViewGroup>(R.id.settingsFragmentContainer).getChildAt(0) as RecyclerView, setting.ordinal)

    /**
     * Taps the child at the given index of the list.
     */
    private fun click(list: RecyclerView, row: Int) {
        // Idling first applies pending adapter updates, so the rows exist before layout.
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(0, 0)
        // The tall 10000-pixel layout lets every row be laid out as a child, so a child index
        // equals the adapter position.
        list.layout(0, 0, 1080, 10000)
        list.getChildAt(row).performClick()
        // Idling after the click lets started activities, dialogs and fragment transactions settle
        // before the caller checks them.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
