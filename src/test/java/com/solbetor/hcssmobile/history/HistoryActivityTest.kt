package com.solbetor.hcssmobile.history

import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.graphics.Rect
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import app.data.AccountStoreProvider
import app.history.calendar.HistoryModule
import app.model3.Diary
import backend.BackendServer
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.OnJob
import com.solbetor.hcssmobile.PHONE
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.SyncedJob
import com.solbetor.hcssmobile.core.CoreSyncWorker
import com.solbetor.hcssmobile.dashboard.DashboardActivity
import com.solbetor.hcssmobile.diary.DiaryActivity
import com.solbetor.hcssmobile.idleUntil
import com.solbetor.hcssmobile.maintenance.MaintenanceDetailActivity
import com.solbetor.hcssmobile.maintenance.work.MaintenanceSyncWorker
import com.solbetor.hcssmobile.material.provider.MaterialContract
import com.solbetor.hcssmobile.openTile
import com.solbetor.hcssmobile.photo.PhotoActivity
import com.solbetor.hcssmobile.safety.jha.CreateJha
import com.solbetor.hcssmobile.safety.jha.selection.JhaSelectionActivity
import com.solbetor.hcssmobile.layOut
import com.solbetor.hcssmobile.boundsInWindow
import com.solbetor.hcssmobile.shown
import com.solbetor.hcssmobile.start
import injection.DependencyInjector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
class HistoryActivityTest {

    /** Signed in on a job (OnJob), WorkManager set up for tests, and the job's diary of the day [daysAgo] before the current date stored; returns the job and that day. */
    private fun onJobWithDiary(daysAgo: Long): Pair<Long, String> {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val account = SignIn.signIn(app)
        val job = OnJob.choose(app, account)
        val day = AccountStoreProvider(app).getConfigStoreFor(account).getCurrentDate().minusDays(daysAgo).toString()
        runBlocking {
            DependencyInjector.get(app).databaseManager().getDatabase(account).diaryDao().insert(Diary(null, 1L, job, 0L, day,
                workingConditions = "Sunny", note = "Poured the east footing", weatherIconName = null,
                lastEditTimeStamp = 1L, lastSyncTimeStamp = 0L))
        }
        return job to day
    }

    /** The dashboard's history button tapped; the intent it starts the calendar with. */
    private fun historyIntent(): Intent {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        shadowOf(dashboard).clickMenuItem(R.id.action_history)
        return shadowOf(dashboard).nextStartedActivity
    }

    /** The views with a click listener in [view]'s tree (a module row's day cells). */
    private fun cells(view: View): List<View> = if (view.hasOnClickListeners()) listOf(view)
        else (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { cells(group.getChildAt(it)) } } ?: emptyList()

    /** The dashboard's history button opens the calendar; the day's diary, tapped, reopens in the diary screen. */
    @Test
    fun historyButtonReopensThePastDiary() {
        val (_, day) = onJobWithDiary(1)

        val history = start(historyIntent()) as HistoryActivity
        val list = history.mBinding.eventList
        idleUntil { history.mCalendarIconAdapter.groupedItems[HistoryModule.DIARY] != null }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // the day cells of the module rows: only the day with the diary opens something
        cells(list).forEach { it.performClick() }

        val opened = shadowOf(history).nextStartedActivity
        assertEquals(DiaryActivity::class.java.name, opened.component?.className)
        assertEquals(day, opened.getStringExtra("extra_diary_date"))
    }

    /**
     * On job 8820 (row 3) of the user's unit WEST (row 2), a photo saved from its tile, a JHA
     * begun from its tile and a maintenance request sent from its tile are on today's calendar;
     * each, tapped, opens its own record, and the current job stays 8820.
     */
    @Test
    fun photoJhaAndMaintenanceRequestOpenTheirOwnRecords() {
        val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val backend = BackendServer.start()
        try {
            val account = SignIn.signIn(app)
            val job = SyncedJob.choose(app, account, backend)
            val store = AccountStoreProvider(app).getConfigStoreFor(account)
            val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
            val picture = File(app.cacheDir, "site.jpg").apply {
                outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            }
            // a photo: picked from the gallery on the photo tile and saved
            val photos = openTile("photo") as PhotoActivity
            photos.selectionFragment!!.binding!!.secondFab.performClick()
            shadowOf(photos).receiveResult(shadowOf(photos).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
            idleUntil { photos.photoItems?.size == 1 }
            shadowOf(photos).clickMenuItem(R.id.action_save)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idleUntil { photos.isFinishing }
            // a JHA: begun from the JHA tile's new-JHA row
            val jhas = openTile("jhajsaaha") as JhaSelectionActivity
            jhas.binding.title.performClick()
            val jha = ContentUris.parseId(shadowOf(jhas).nextStartedActivity.data!!)
            // a maintenance request on the job's loader (the core sync links it to the job), sent
            val loader = """[{"masterGuid":"m-ld","code":"LD330","description":"Loader","isActive":true,"isFueler":false,
                "heavyJob":{"guid":"hj-ld","isActive":true,"isLibrary":false}}]"""
            backend.load("unifieddata/businessunits/bu-2/equipment", loader)
            backend.load("unifieddata/jobs/j-3/equipment", loader)
            SyncedJob.sync<CoreSyncWorker>(app)
            val requests = openTile("maintenancerequest")
            requests.findViewById<View>(R.id.floating_action_button).performClick()
            idleUntil { shadowOf(requests).peekNextStartedActivity()?.component?.className == MaintenanceDetailActivity::class.java.name }
            val detail = start(shadowOf(requests).nextStartedActivity) as MaintenanceDetailActivity
            idleUntil { detail.mDraft != null && detail.mLocationAdapter?.items?.size == 1 }
            detail.mBinding.locationInput.setText("LD330 - Loader")
            detail.mBinding.queryInput.setText("Cracked windshield")
            shadowOf(detail).clickMenuItem(R.id.action_send)
            idleUntil { detail.isFinishing }
            SyncedJob.sync<MaintenanceSyncWorker>(app)
            fun one(sql: String) = db.query(sql).use { it.moveToFirst(); it.getLong(0) }
            val photo = one("SELECT _id FROM photo")
            val request = one("SELECT _id FROM maintenance_request")

            val history = start(historyIntent()) as HistoryActivity
            val modules = listOf(HistoryModule.PHOTO, HistoryModule.JHA, HistoryModule.MAINTENANCE)
            idleUntil { modules.all { history.mCalendarIconAdapter.groupedItems[it] != null } }
            val list = history.mBinding.eventList
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            // each module's row: its day with an entry tapped; the screen it opens and the record it names
            val opened = modules.map { module ->
                val row = list.findViewHolderForAdapterPosition(history.mCalendarIconAdapter.groupedItems.keys.indexOf(module))!!.itemView
                cells(row).forEach { it.performClick() }
                val intent = shadowOf(history).nextStartedActivity
                intent.component!!.className.substringAfterLast('.') + " " + when (module) {
                    HistoryModule.PHOTO -> intent.getLongExtra("key_selected_photo_id", -2L)
                    HistoryModule.JHA -> ContentUris.parseId(intent.data!!)
                    else -> intent.getLongExtra("extra_maintenance_id", -2L)
                }
            }

            assertEquals(listOf("PhotoActivity $photo", "CreateJha $jha", "MaintenanceDetailActivity $request", "job $job"),
                opened + "job ${store.getCurrentJob(account)}")
        } finally {
            backend.stop()
        }
    }

    /** Expanded and collapsed twice from its header, the calendar's rows still show today's diary and material. */
    @Test
    fun headerTogglesKeepTheSelectedWeeksRows() {
        val (job, today) = onJobWithDiary(0)
        // as the add-material dialog stores an entry
        ApplicationProvider.getApplicationContext<android.app.Application>().contentResolver.insert(MaterialContract.MaterialEntryContract.contentUri,
            ContentValues().apply { put("material_template_id", 1L); put("job_id", job); put("date", today) })

        val controller = Robolectric.buildActivity(HistoryActivity::class.java, historyIntent()).setup()
        val history = controller.get()
        val header = history.mBinding.monthText
        fun arrow() = header.compoundDrawablesRelative[2]?.constantState
        val atStart = arrow()
        fun shown(module: HistoryModule) = history.mCalendarIconAdapter.groupedItems[module]?.any { it.date.toString() == today && it.entries.isNotEmpty() }
        idleUntil { shown(HistoryModule.DIARY) != null }
        repeat(4) { header.performClick(); shadowOf(Looper.getMainLooper()).idle() }
        idleUntil { shown(HistoryModule.DIARY) != null && shown(HistoryModule.MATS_SUBS) != null }
        // collapsed again: the arrow it showed from the start
        assertEquals(arrow(), atStart)
        assertTrue(shown(HistoryModule.DIARY) == true && shown(HistoryModule.MATS_SUBS) == true)
        controller.pause().stop().destroy()
    }

    /**
     * On a phone: a module's row names it (Diary) at its start, beside the week's day cells, not over one of them;
     * each row's name (Diary, Mats/Subs) stands in its own row, 8dp clear either side, apart from the next row's name.
     */
    @Test
    @Config(qualifiers = PHONE)
    fun moduleRowsNameSitsBesideTheDaysOnAPhone() {
        val (job, today) = onJobWithDiary(0)
        ApplicationProvider.getApplicationContext<android.app.Application>().contentResolver.insert(MaterialContract.MaterialEntryContract.contentUri,
            ContentValues().apply { put("material_template_id", 1L); put("job_id", job); put("date", today) })

        val history = start(historyIntent()) as HistoryActivity
        idleUntil { listOf(HistoryModule.DIARY, HistoryModule.MATS_SUBS).all { history.mCalendarIconAdapter.groupedItems[it] != null } }
        layOut(history.window.decorView)

        val row = history.mBinding.eventList.getChildAt(0)
        val name = row.findViewById<android.widget.TextView>(R.id.vertical_label)
        assertEquals(history.getString(HistoryModule.DIARY.moduleName), name.text.toString())
        val days = row.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list)
        assertEquals(7, days.childCount)
        for (i in 0 until days.childCount) assertFalse(Rect.intersects(shown(name), shown(days.getChildAt(i))))
        val clear = 8 * history.resources.displayMetrics.density
        for (r in 0 until 2) {
            val label = history.mBinding.eventList.getChildAt(r).let { it.findViewById<android.widget.TextView>(R.id.vertical_label) to it.boundsInWindow() }
            assertTrue(label.second.contains(label.first.boundsInWindow()) && label.first.layout.getLineWidth(0) + 2 * clear <= label.first.height)
        }
    }
}
