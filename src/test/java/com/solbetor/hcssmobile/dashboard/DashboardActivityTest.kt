package com.solbetor.hcssmobile.dashboard

import android.content.ContentValues
import android.accounts.AccountManager
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import account.AccountUtils
import app.data.AccountStoreProvider
import backend.BackendServer
import com.google.gson.JsonParser
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.idleUntil
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.OnJob
import com.solbetor.hcssmobile.PHONE
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.diary.DiaryActivity
import com.solbetor.hcssmobile.dialogs.JobSelectionDialog
import com.solbetor.hcssmobile.layOut
import com.solbetor.hcssmobile.provider.HdmContract
import com.solbetor.hcssmobile.shown
import com.solbetor.hcssmobile.tap
import injection.DependencyInjector
import java.io.File
import java.time.Duration
import network.Network
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The signed-in dashboard shows a tile per module the company has enabled; a tap opens it (with no job chosen, back to the dashboard). */
@RunWith(AppTestRunner::class)
class DashboardActivityTest {

    @Test
    fun enabledModuleShowsAsATileThatOpensItsScreen() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        signInWithBusinessUnit(context)
        context.contentResolver.insert(HdmContract.AvailableModuleColumns.uri,
            ContentValues().apply { put("module_name", "diary"); put("is_available", 1) })

        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        idleUntil { activity.binding.recyclerList.childCount > 0 }
        activity.binding.recyclerList.measure(0, 0)
        activity.binding.recyclerList.layout(0, 0, 1080, 1920)

        assertEquals(1, activity.binding.recyclerList.childCount)
        val tile = activity.binding.recyclerList.getChildAt(0)
        assertEquals(activity.getString(R.string.menu_diary), tile.findViewById<TextView>(R.id.title_one).text)
        assertTrue(tile.height < 1920)
        tile.performClick()
        val diary = shadowOf(activity).nextStartedActivity
        assertEquals(DiaryActivity::class.java.name, diary.component?.className)
        // with no job chosen yet the diary sends the user back to the dashboard, as the other modules do
        val screen = Robolectric.buildActivity(DiaryActivity::class.java, diary).setup().get()
        assertTrue(screen.isFinishing)
        assertEquals(DashboardActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    /**
     * On a phone: the app bar and the job header are on the screen (they came after the tiles' list, which took
     * all of it), and a tap on the header opens the job chooser; the date's day and its word sit side by side.
     */
    @Test
    @Config(qualifiers = PHONE)
    fun appBarAndJobHeaderAreOnAPhoneScreen() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        signInWithBusinessUnit(context)
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val root = activity.window.decorView
        layOut(root)

        val screen = Rect(0, 0, root.width, root.height)
        for (view in listOf(activity.binding.toolbar, activity.binding.titleView)) {
            assertFalse(shown(view).isEmpty)
            assertTrue(screen.contains(shown(view)))
        }
        val date = activity.binding.dateView.viewBinding
        assertFalse(Rect.intersects(shown(date.file), shown(date.uri)))
        tap(root, activity.binding.titleView)
        assertTrue(activity.supportFragmentManager.fragments.any { it is JobSelectionDialog })
    }

    /** The dashboard's date opens the picker; the picked date is the account's date and a sync starts. */
    @Test
    fun pickedDateIsStoredAndSynced() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        signInWithBusinessUnit(context)
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()

        activity.binding.dateView.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(2024, 4, 6)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // the sync's spinner animates for good, so the looper runs task by task
        val mainSync = { WorkManager.getInstance(context).getWorkInfosForUniqueWork("main_expedited_work").get() }
        repeat(200) { if (mainSync().isEmpty()) shadowOf(Looper.getMainLooper()).runOneTask() }

        assertEquals("2024-05-06", AccountStoreProvider(context).configStore.getCurrentDate().toString())
        assertEquals(1, mainSync().size)
    }

    /** The sync menu item's core sync stores the job's cost codes from the backend. */
    @Test
    fun syncMenuItemStoresTheJobsCostCodes() = withWorkersAndBackend { context, backend ->
        val account = SignIn.signIn(context)
        val job = OnJob.choose(context, account)
        // a HeavyJob company's app that has run before (no first-run core sync)
        AccountStoreProvider(context).getConfigStoreFor(account).prefs.edit()
            .putBoolean("has_heavyjob", true).putInt("pref_last_known_version", 3775).commit()
        context.getSharedPreferences(Network.PREFERENCES_NAME, 0).edit().putString(Network.KEY_BASE_URL, backend.baseUrl()).commit()
        // every text of a cost code is required (JobCostCode2 checks each)
        val texts = ("Description UOM Filter1 Filter2 Filter3 Segment1 Segment2 Segment3 Segment4 WorkType ActivityDescription " +
            "BidItemDescription PhaseDescription OtherDescription IsTM IsMseOnly PayItemNumber EstimateResourceNote AdvNote").split(" ")
        backend.load("heavyjob/costcodes?businessUnit=NORTH&job=100",
            """[{"ID":"cc-1","Code":"1010","Active":1,${texts.joinToString(",") { "\"$it\":\"\"" }}}]""")

        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })

        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // the menu refuses while a sync runs (the periodic core sync the dashboard schedules)
        idleUntil { activity.viewModel.isRefreshing.value != true }
        shadowOf(activity).clickMenuItem(R.id.action_sync)
        // the menu's core sync (the dashboard also schedules a periodic one)
        val core = { WorkManager.getInstance(context).getWorkInfosByTag("core_work_tag").get().filter { it.periodicityInfo == null && it.state.isFinished } }
        idleUntil { core().isNotEmpty() }
        assertEquals(WorkInfo.State.SUCCEEDED, core().single().state)
        DependencyInjector.get(context).databaseManager().getWritableDatabase(account)
            .query("SELECT Code FROM CostCode WHERE JobID = ?", arrayOf<Any>(job)).use {
                assertTrue(it.moveToFirst())
                assertEquals("1010", it.getString(0))
            }
        // the dashboard reports the sync's end (a snackbar) once WorkManager's state reaches it: let that
        // happen here, not in the next test's start
        idleUntil { WorkManager.getInstance(context).getWorkInfosByTag("core_work_tag").get().none { it.state == WorkInfo.State.RUNNING } }
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
    }

    /**
     * A photo and a diary written since the last sync are in the send-all dialog (on a phone, each row's words
     * clear of its status button), whose issues link opens; sending posts both.
     */
    @Test
    @Config(qualifiers = PHONE)
    fun sendAllPostsThePendingPhotoAndDiary() = withWorkersAndBackend { context, backend ->
        val account = SignIn.signIn(context)
        val job = OnJob.choose(context, account)
        val database = DependencyInjector.get(context).databaseManager().getWritableDatabase(account)
        val picture = File(context.filesDir, "site.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        database.execSQL("INSERT INTO photo (_id, job_id, date, last_edit_time_stamp, ready_to_send, content_uri) VALUES (4, ?, '2024-05-06', 5, 0, ?)",
            arrayOf<Any>(job, Uri.fromFile(picture).toString()))
        database.execSQL("INSERT INTO Diary (ID, JobID, Date, Note, last_edit_time_stamp) VALUES (11, ?, '2024-05-06', 'poured', 5)", arrayOf<Any>(job))
        context.getSharedPreferences(Network.PREFERENCES_NAME, 0).edit()
            .putString(Network.KEY_BASE_URL, backend.baseUrl()).commit()

        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        shadowOf(activity).clickMenuItem(R.id.action_send_all)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("tag_send_all_dialog") as SendAllDialog
        idleUntil { dialog.viewModel.warnings.value?.size == 2 }
        layOut(dialog.dialog!!.window!!.decorView)
        val rows = dialog.binding!!.itemList.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
            .filter { it.findViewById<TextView>(R.id.title_view) != null }
        assertEquals(2, rows.size)
        for (row in rows) {
            val status = shown(row.findViewById(R.id.menu_button))
            for (words in listOf(R.id.title_view, R.id.subtitle_view).map { shown(row.findViewById(it)) }) {
                assertFalse(words.isEmpty)
                assertFalse(Rect.intersects(words, status))
            }
        }
        dialog.binding!!.subtitleView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is ViewIssuesDialog })
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val works = { listOf("photo_periodic_work", "diary_expedited_work").map { WorkManager.getInstance(context).getWorkInfosForUniqueWork(it).get() } }
        idleUntil { works().all { it.singleOrNull()?.state?.isFinished == true } }
        assertEquals(listOf("11 DIARY SUCCESSFUL", "4 PHOTO SUCCESSFUL"), transmissions(database).sorted())
        assertEquals(1, backend.received("events/picture").size)
        assertEquals(1, backend.received("events/diary").size)
    }

    /** A form waiting to be sent is in the send-all dialog only once its required question is answered (in text). */
    @Test
    fun sendAllListsAFormOnceItsRequiredQuestionIsAnswered() = withWorkersAndBackend { context, _ ->
        val account = SignIn.signIn(context)
        val job = OnJob.choose(context, account)
        val database = DependencyInjector.get(context).databaseManager().getWritableDatabase(account)
        val form = com.solbetor.hcssmobile.forms.template(database, job, "SINGLE_LINE_TEXT")
        val today = app.converters.DateConverter.toTimestamp(java.time.OffsetDateTime.now())
        val recorded = database.insert("recorded_form", 0, ContentValues().apply {
            put("job_id", job); put("form_id", form); put("date", today); put("modified", today); put("is_signed", 0); put("ready_to_send", 0)
        })
        val question = database.query("SELECT id FROM form_question").use { it.moveToFirst(); it.getLong(0) }
        val answer = database.insert("form_answer", 0, ContentValues().apply {
            put("recorded_form_id", recorded); put("question_id", question); put("answer", "")
        })
        // the forms the dashboard's send-all dialog lists
        fun listedForms(): List<Long> {
            val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
            shadowOf(activity).clickMenuItem(R.id.action_send_all)
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = activity.supportFragmentManager.findFragmentByTag("tag_send_all_dialog") as SendAllDialog
            idleUntil { dialog.viewModel.warnings.value != null }
            return dialog.viewModel.warnings.value!!.filter { it.transactionType == 2 }.map { it.associatedId }
        }
        assertEquals(listOf<Long>(), listedForms())
        database.update("form_answer", 0, ContentValues().apply { put("answer", "PU-2291") }, "id = ?", arrayOf(answer))
        assertEquals(listOf(recorded), listedForms())
    }

    /** The user card's photo, Choose photo: the picked photo is posted as the user's; the main sync it starts stores the new URL. */
    @Test
    fun pickedProfilePhotoIsPostedForTheUser() = withWorkersAndBackend { context, backend ->
        signInWithBusinessUnit(context)
        context.getSharedPreferences(Network.PREFERENCES_NAME, 0).edit()
            .putString(Network.KEY_BASE_URL, backend.baseUrl()).commit()
        val account = AccountUtils.getAccount(context)
        AccountManager.get(context).setUserData(account, "key_user_id", "user-1")
        // what the backend holds for the signed-in user and a HeavyJob company
        backend.load("identity/userinfo", """{"userGuid":"user-1","companyGuid":"company","businessUnitName":"BU","firstName":"Pat","lastName":"Doe"}""")
        backend.load("unifieddata/productinfo", """{"hasHeavyJob":true,"hasSafety":false}""")
        backend.load("heavyjob/info", """[{"HeavyJobVersion":"9.1","HJTransformVersion":"2","IsHJWeb":false,"MobileImportVersion":"3"}]""")
        val picked = File(context.cacheDir, "picked.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }

        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // the user card's photo (at the panel's end), tapped
        val panel = activity.binding.composeView
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            panel.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, panel.width - 20f, 20f, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val shadow = shadowOf(activity)
        shadow.receiveResult(shadow.nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        val mainSync = { WorkManager.getInstance(context).getWorkInfosForUniqueWork("main_expedited_work").get() }
        // the upload screen's progress ring animates for good, so the looper runs task by task
        val looper = shadowOf(Looper.getMainLooper())
        // (not idleUntil: its idle() never returns while the ring animates)
        for (i in 0 until 100) {
            repeat(200) { if (!looper.isIdle) looper.runOneTask() }
            if (mainSync().singleOrNull()?.state?.isFinished == true) break
            Thread.sleep(50)
        }

        val posted = backend.received("credentials/users/user-1/photo").single()
        assertEquals("data:image/jpeg;base64,AQID", JsonParser.parseString(posted).asJsonObject["imageContent"].asString.trim())
        assertEquals(WorkInfo.State.SUCCEEDED, mainSync().single().state)
        assertTrue(AccountManager.get(context).getUserData(account, "key_profile_photo_url").startsWith(backend.baseUrl() + "photos/"))
    }

    /** Runs [test] with WorkManager on the app's own worker factory, as its Configuration.Provider hands it over, and the backend stand-in started; stops it after. */
    private fun withWorkersAndBackend(test: (HCSSMobileApp, BackendServer) -> Unit) {
        val context = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
        WorkManagerTestInitHelper.initializeTestWorkManager(context, context.workManagerConfiguration)
        val backend = BackendServer.start()
        try {
            test(context, backend)
        } finally {
            backend.stop()
        }
    }

    /** What the first sync leaves: the account's business unit, chosen. */
    private fun signInWithBusinessUnit(context: android.app.Application): SupportSQLiteDatabase {
        val account = SignIn.signIn(context)
        val database = DependencyInjector.get(context).databaseManager().getWritableDatabase(account)
        database.execSQL(
            "INSERT INTO BusinessUnit (ID, CompanyGUID, AccountingCode, Code, Description, Name, DateTimeStamp, IsActive, MasterGuid) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any>(7L, "company", "", "BU", "Unit", "Unit", 0L, 1, "bu-guid"))
        AccountStoreProvider(context).getConfigStoreFor(account).setBusinessUnit(account, 7L)
        return database
    }

    private fun transmissions(database: SupportSQLiteDatabase): List<String> =
        database.query("SELECT associated_id, transmission_type, transmission_status FROM transmission").use {
            generateSequence { if (it.moveToNext()) "${it.getLong(0)} ${it.getString(1)} ${it.getString(2)}" else null }.toList()
        }
}
