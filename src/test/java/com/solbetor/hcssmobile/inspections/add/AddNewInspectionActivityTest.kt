/*
 * Seeds one machine row, points the app's network at a local backend, and loads four change feeds
 * keyed by the NORTH unit code: forms, categories, items and equipment-form links. It then opens
 * the inspections tile and runs the inspection sync worker to completion. Next it creates an
 * inspection twice, first by tapping the synced form in the add screen's list and then by handing
 * the tile a scanned machine address. Each path is checked by reading the stored inspection back
 * through the DAO and comparing its form id, and for the scan also its machine id.
 */
package com.solbetor.hcssmobile.inspections.add

import com.solbetor.hcssmobile.openTile
import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import backend.BackendServer
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.OnJob
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.idleUntil
import com.solbetor.hcssmobile.inspections.detail.EditInspectionActivity
import com.solbetor.hcssmobile.inspections.selection.InspectionsActivity
import com.solbetor.hcssmobile.inspections.work.InspectionSyncWorker
import injection.DependencyInjector
import network.Network
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The inspection sync the tile's screen starts brings the unit's form with its questions and machines; it is picked from the add list, or by scanning its machine. */
@RunWith(AppTestRunner::class)
class AddNewInspectionActivityTest {
    private val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
    /**
     * JUnit builds a new instance for each test method, so each test gets its own server, which
     * tearDown stops.
     */
    private val backend = BackendServer.start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun syncedFormIsPickedFromTheListOrByScanningItsMachine() {
        val account = SignIn.signIn(app)
        // The backend is not passed here, so its address is written into the network preferences
        // before any sync runs.
        OnJob.choose(app, account)
        val component = DependencyInjector.get(app)
        // This matches the _id of the equipment row inserted below; the scanned inspection must
        // carry it as its equipmentId.
        val machine = 5L
        // The master_guid 'eq-1' is the equipmentId in the link feed and the last segment of the
        // scanned address, which ties this machine to form f-1.
        component.databaseManager().getWritableDatabase(account).execSQL("INSERT INTO equipment (_id, guid, master_guid, business_unit_id, code, description, accounting_code, equipment_grouping, gps_id, is_library, is_fueler, is_active) VALUES (5, 'heq-1', 'eq-1', 1, 'EX1', 'Excavator', '', '', '', 0, 0, 1)")
        app.getSharedPreferences(Network.PREFERENCES_NAME, 0).edit().putString(Network.KEY_BASE_URL, backend.baseUrl()).commit()
        // All four feeds are registered under this same query suffix.
        val unit = "?BusinessUnitCode=NORTH"
        backend.load("SF.Mobile.2014.0/GetInspectionFormChanges$unit",
            """[{"Guid":"f-1","Name":"Daily walkaround","Type":"Excavator","IsActive":true,"SortOrder":1,"IsEquipmentType":true,"IsFree":false}]""")
        backend.load("SF.Mobile.2014.0/GetInspectionFormCategoryChanges$unit", """[{"Guid":"c-1","Name":"Engine","ParentGuid":"f-1","IsActive":true,"SortOrder":1}]""")
        backend.load("SF.Mobile.2014.0/GetInspectionItemChanges$unit", """[{"Guid":"i-1","Name":"Oil level","ParentGuid":"c-1","IsActive":true,"SortOrder":1}]""")
        backend.load("SF.Mobile.2014.0/GetEquipmentInspectionFormChanges$unit", """[{"id":"l-1","equipmentId":"eq-1","inspectionFormId":"f-1","isDeleted":false}]""")
        // WorkManager is initialised before the tile opens, so the periodic work the screen
        // schedules is recorded and can be counted.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)

        val inspections = openTile("safetyinspections") as InspectionsActivity
        // the sync the screen schedules, run as WorkManager runs it
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("inspection_periodic_work").get().size)
        // Awaiting the worker here means the form, category, item and link rows are stored before
        // the add screen reads them.
        TestListenableWorkerBuilder<InspectionSyncWorker>(app).setWorkerFactory(app.workerFactory).build().startWork().get()
        val dao = component.databaseManager().getDatabase(account).inspectionDao()
        // by the list
        inspections.findViewById<View>(R.id.fab).performClick()
        // The add screen is built from the exact intent the inspections screen started for a
        // result.
        val add = Robolectric.buildActivity(AddNewInspectionActivity::class.java,
            shadowOf(inspections).nextStartedActivityForResult.intent).setup().get()
        val list = add.findViewById<RecyclerView>(R.id.list)
        // Waits until the list holds more than two entries, the synced form among them.
        idleUntil { list.adapter!!.itemCount > 2 }
        // measure(0, 0) passes UNSPECIFIED specs; the fixed 480x800 layout then creates child
        // views that the lookup below can search.
        list.measure(0, 0)
        list.layout(0, 0, 480, 800)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.form_name)?.text == "Daily walkaround" }.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        // The result's data is a URI whose trailing id is the new inspection's row id.
        val formId = dao.getInspectionById(ContentUris.parseId(shadowOf(add).resultIntent.data!!))!!.formId
        assertEquals(dao.getFormIdByGuid("f-1"), formId)

        // by the machine's code
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // This menu item starts the scanner for a result, which relies on the camera permission
        // granted just above.
        shadowOf(inspections).clickMenuItem(R.id.action_inspection_placeholder)
        shadowOf(inspections).receiveResult(shadowOf(inspections).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(Uri.parse("https://qr.example/equipment/eq-1")))
        // The edit screen starts only after the scan result is handled, so the test waits for it.
        idleUntil { shadowOf(inspections).peekNextStartedActivity() != null }
        val edit = shadowOf(inspections).nextStartedActivity
        assertEquals(EditInspectionActivity::class.java.name, edit.component!!.className)
        val inspection = dao.getInspectionById(edit.getLongExtra("extra_inspection_id", 0))!!
        // Compares both values in one pair: the machine's local id 5 and the same form id the list
        // path produced.
        assertEquals(machine to formId, inspection.equipmentId to inspection.formId)
    }
}
