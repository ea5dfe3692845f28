/*
 * Four Robolectric tests of the inspections screen opened from the dashboard tile, each signing in
 * and choosing a job first. The first checks the three tabs and the sync scheduled under a unique
 * work name. storeInProgressInspection seeds one form and one unsent inspection of today for the
 * delete-and-undo test and the phone-size layout test. The last test uses an in-process backend
 * whose form-changes response is replaced before each refresh. A new form guid showing up in the
 * database therefore proves that particular sync ran.
 */
package com.solbetor.hcssmobile.inspections.selection

import com.solbetor.hcssmobile.openTile
import androidx.sqlite.db.SupportSQLiteDatabase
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
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.R as MaterialR
import com.solbetor.hcssmobile.idleUntil
import injection.DependencyInjector
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.robolectric.annotation.Config
import com.solbetor.hcssmobile.boundsInWindow
import com.solbetor.hcssmobile.laidOutAtPhoneSize
import android.widget.TextView
import androidx.work.testing.WorkManagerTestInitHelper
import backend.BackendServer
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.SyncedJob
import com.solbetor.hcssmobile.safety.goOnline
import com.solbetor.hcssmobile.inspections.work.InspectionSyncWorker

/** The dashboard's INSPECTION tile opens the three inspection lists and schedules their sync. */
@RunWith(AppTestRunner::class)
class InspectionsActivityTest {

    @Test
    fun inspectionsOpenOnThreeTabsAndScheduleTheInspectionSync() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        OnJob.choose(context, SignIn.signIn(context))

        val activity = openTile("safetyinspections") as InspectionsActivity
        // Runs pending main-thread work so the tabs are built and the sync is enqueued before they
        // are checked.
        shadowOf(Looper.getMainLooper()).idle()

        val tabs = activity.binding.tabLayout as TabLayout
        assertEquals(3, tabs.tabCount)
        assertEquals(activity.getString(R.string.follow_up), tabs.getTabAt(1)!!.text)
        // Exactly one work entry may exist under this unique name.
        val infos = WorkManager.getInstance(context).getWorkInfosForUniqueWork("inspection_periodic_work").get()
        assertEquals(1, infos.size)
    }

    /** Signed in on a job that holds one in-progress inspection of today, on the form Daily walkaround; returns the account's database. */
    private fun storeInProgressInspection(): SupportSQLiteDatabase {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val account = SignIn.signIn(context)
        val job = OnJob.choose(context, account)
        val db = DependencyInjector.get(context).databaseManager().getWritableDatabase(account)
        db.execSQL("INSERT INTO InspectionForm (ID, Name, InspectionType, Guid, IsActive) VALUES (7, 'Daily walkaround', 'Excavator', 'f-1', 1)")
        // IsReadyToSend 0, with today's date and the current time, is the inspection the
        // in-progress list is expected to show.
        db.execSQL("INSERT INTO Inspection (JobId, FormId, Guid, IsReadyToSend, Date, CreationTime) VALUES ($job, 7, 'insp-1', 0, '${java.time.LocalDate.now()}', ${System.currentTimeMillis()})")
        return db
    }

    /** An in-progress inspection's delete button takes it off the list; the snackbar's Undo brings it back. */
    @Test
    fun deletedInspectionComesBackWithTheSnackbarsUndo() {
        val db = storeInProgressInspection()

        val activity = openTile("safetyinspections") as InspectionsActivity
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<InProgressInspectionsFragment>().single()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.list)
        // Lays the list out on every lookup, so rows bound or removed since then are reflected.
        // Returns the first child holding a menu_button, or null.
        fun row(): View? { list.measure(0, 0); list.layout(0, 0, 480, 800)
            return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<View>(R.id.menu_button) != null } }
        idleUntil { row() != null }
        // In this list the row's menu_button is the delete button.
        row()!!.findViewById<View>(R.id.menu_button).performClick()
        idleUntil { row() == null }
        assertTrue(fragment.deleteSnackbar.isShown)
        // Undo is the snackbar's action view.
        fragment.deleteSnackbar.view.findViewById<View>(MaterialR.id.snackbar_action).performClick()
        idleUntil { row() != null }
        // After the undo, the stored row's IsDeleted reads 0.
        db.query("SELECT IsDeleted FROM Inspection").use { it.moveToFirst(); assertEquals(0, it.getInt(0)) }
    }

    /** At phone size: the toolbar, the tabs and the list lie one under another, and the add button stands off the inspection's row. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun listLiesUnderTheToolbarAndTabsWithTheAddButtonOffItsRow() {
        storeInProgressInspection()

        val activity = openTile("safetyinspections") as InspectionsActivity
        val page = activity.supportFragmentManager.fragments.filterIsInstance<InProgressInspectionsFragment>().single().requireView()
        val list = page.findViewById<RecyclerView>(R.id.list)
        val row = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<View>(R.id.menu_button) != null } }
        // Lays out again on every try, so the row appears once the list has loaded.
        idleUntil { activity.laidOutAtPhoneSize(); row() != null }
        val toolbar = activity.binding.toolbar.boundsInWindow()
        val tabs = activity.binding.tabLayout.boundsInWindow()
        // The message prints both rectangles if the check fails.
        assertTrue("$toolbar $tabs", toolbar.bottom <= tabs.top)
        assertTrue("$tabs ${list.boundsInWindow()}", tabs.bottom <= list.boundsInWindow().top)
        val fab = page.findViewById<View>(R.id.fab).boundsInWindow()
        // The add button must not overlap the row's title, its form label or its menu button.
        for (id in listOf(R.id.title_view, R.id.label_two, R.id.menu_button)) {
            assertFalse(android.graphics.Rect.intersects(fab, row()!!.findViewById<View>(id).boundsInWindow()))
        }
        // the row's time and form name, one under the other
        assertFalse(android.graphics.Rect.intersects(row()!!.findViewById<View>(R.id.title_view).boundsInWindow(),
            row()!!.findViewById<View>(R.id.label_two).boundsInWindow()))
    }

    /**
     * The menu's Refresh shows the spinner and the inspection sync, run by WorkManager, ends it;
     * with the backend's form service down, the sync fails, the spinner stops and the snackbar's Retry syncs again.
     */
    @Test
    fun refreshSpinnerStopsAndAFailedSyncIsRetriedFromItsSnackbar() {
        val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
        // Started inside the test, not per instance, so it is stopped in the finally block.
        val backend = BackendServer.start()
        try {
            val account = SignIn.signIn(app)
            SyncedJob.choose(app, account, backend)
            val dao = DependencyInjector.get(app).databaseManager().getDatabase(account).inspectionDao()
            // Replaces the form-changes response with one active form of the given guid.
            // getFormIdByGuid then shows whether a sync has fetched it.
            fun form(guid: String) = backend.load("SF.Mobile.2014.0/GetInspectionFormChanges?BusinessUnitCode=WEST",
                """[{"Guid":"$guid","Name":"Form $guid","Type":"Excavator","IsActive":true,"SortOrder":1,"IsEquipmentType":true,"IsFree":false}]""")
            form("f-1")
            goOnline()
            // Uses the app's own WorkManager configuration, so the sync worker is built as the app
            // builds it.
            WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
            val activity = openTile("safetyinspections") as InspectionsActivity
            // the sync the screen schedules as it opens, ended
            idleUntil { dao.getFormIdByGuid("f-1") != null && !InspectionSyncWorker.isRunning.get() }
            shadowOf(Looper.getMainLooper()).idle()
            val spinner = activity.swipeRefreshLayout

            // f-2 is loaded before the refresh, so finding it afterwards proves this refresh's
            // sync ran.
            form("f-2")
            assertEquals("Refresh", shadowOf(activity).optionsMenu.findItem(R.id.action_refresh).title.toString())
            shadowOf(activity).clickMenuItem(R.id.action_refresh)
            // The spinner shows as soon as the menu item is clicked, before the sync ends.
            assertTrue(spinner.isRefreshing)
            idleUntil { !spinner.isRefreshing }
            assertEquals(false to true, spinner.isRefreshing to (dao.getFormIdByGuid("f-2") != null))

            // Makes only the next form-changes request fail with 503, so the retry can succeed.
            backend.failNext("SF.Mobile.2014.0/GetInspectionFormChanges", 503, 1)
            shadowOf(activity).clickMenuItem(R.id.action_refresh)
            // Waits for the failure snackbar to appear.
            idleUntil { activity.findViewById<TextView>(MaterialR.id.snackbar_text) != null }
            assertEquals(false to activity.getString(R.string.sync_failed_message),
                spinner.isRefreshing to activity.findViewById<TextView>(MaterialR.id.snackbar_text).text.toString())
            // f-3 is loaded before the retry, so finding it proves the retry synced again.
            form("f-3")
            activity.findViewById<View>(MaterialR.id.snackbar_action).performClick()
            // The retry shows the spinner again straight away.
            assertTrue(spinner.isRefreshing)
            idleUntil { !spinner.isRefreshing && dao.getFormIdByGuid("f-3") != null }
            assertEquals(false to true, spinner.isRefreshing to (dao.getFormIdByGuid("f-3") != null))
        } finally {
            backend.stop()
        }
    }
}
