/*
 * Covers the time-card screen's two pull-in actions, clocked hours and GPS hours, against the
 * test's BackendServer. setUp signs in a foreman and chooses a job through OnJob. It then seeds
 * two employees, a truck with a GPS id, today's card, and two resources on that card: the worker,
 * and the truck attached to the worker. Each test loads the backend replies, then calls pullIn,
 * which opens the screen from its tile, clicks the menu item and runs the service the screen
 * starts. row polls the database until the expected value is written. The resource ids are kept in
 * fields for the queries, and the screen's controller is kept so tearDown can close it.
 */
package com.solbetor.hcssmobile.ixnotia.service

import android.app.Service
import android.content.ContentValues
import android.widget.TextView
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import backend.BackendServer
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.OnJob
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.buildTile
import com.solbetor.hcssmobile.idleUntil
import com.solbetor.hcssmobile.ixnotia.CyroLiaActivity
import injection.DependencyInjector
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** The time-card screen's "pull in clocked hours" (trucking clock and workforce hours) and "pull in GPS hours" put what the backend holds on today's card. */
@RunWith(AppTestRunner::class)
class PullInHoursTest {
    private val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
    private lateinit var backend: BackendServer
    private lateinit var db: SupportSQLiteDatabase
    /**
     * Row ids of the card's two resources, set in setUp and used by the queries in the tests.
     */
    private var worker = 0L
    private var truck = 0L
    /**
     * Stays null until pullIn opens the screen, so tearDown closes only a screen that was actually
     * opened.
     */
    private var screen: ActivityController<*>? = null

    @Before
    fun setUp() {
        backend = BackendServer.start()
        val account = SignIn.signIn(app, "foreman")
        // the screen enqueues its periodic sync: on this test's own WorkManager, not one an earlier test left
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        // a second unit first, so the unit's id and the job's differ
        db.insert("BusinessUnit", 0, ContentValues().apply { put("Code", "SPARE"); put("MasterGuid", "bu-0") })
        val job = OnJob.choose(app, account, backend)
        // The NORTH unit is read back by code after the job is chosen, and the seeded employees,
        // truck and card belong to it.
        val unit = db.query("SELECT ID FROM BusinessUnit WHERE Code = 'NORTH'").use { it.moveToFirst(); it.getLong(0) }
        fun insert(table: String, vararg values: Pair<String, Any>) =
            db.insert(table, 0, ContentValues().apply { values.forEach { (k, v) -> if (v is Long) put(k, v) else put(k, v.toString()) } })
        // E9 has no resource on the card; the workforce-hours reply names its master guid e-3, so
        // the clocked-hours test expects a new resource row for it.
        insert("employee", "guid" to "g-3", "master_guid" to "e-3", "business_unit_id" to unit, "code" to "E9",
            "description" to "Lee Hand", "id_foreman" to 0L, "is_library" to 1L, "is_active" to 1L, "pay_class_id" to 1L)
        // E8's master guid e-2 is the @ID in the trucking reply, so the clocked shift lands on
        // this worker's resource.
        val w = insert("employee", "guid" to "g-2", "master_guid" to "e-2", "business_unit_id" to unit, "code" to "E8",
            "description" to "Sam Worker", "id_foreman" to 0L, "is_library" to 1L, "is_active" to 1L)
        // gps_id SN-9 is the HcssSerialNumber in the engine-totals reply, which ties the meter
        // readings to this truck.
        val t = insert("equipment", "guid" to "eq-1", "master_guid" to "m-9", "business_unit_id" to unit, "code" to "T9",
            "description" to "Dump truck", "equipment_grouping" to "", "gps_id" to "SN-9", "is_library" to 1L, "is_fueler" to 0L, "is_active" to 1L)
        // foreman_code E7 is the foreman parameter of the trucking request URL.
        val card = insert("ixnotia", "business_unit_id" to unit, "date" to LocalDate().toString(), "foreman_code" to "E7", "local_only_guid" to "tc-1")
        insert("ixnotia_job", "time_card_id" to card, "job_id" to job)
        worker = insert("ixnotia_resource", "time_card_id" to card, "employee_id" to w)
        // The truck's parent_resource_id is the worker's resource row, so the truck is attached to
        // that worker on the card.
        truck = insert("ixnotia_resource", "time_card_id" to card, "equipment_id" to t, "parent_resource_id" to worker)
    }

    @After
    fun tearDown() {
        // the screen is closed, so that a snackbar it still shows is not carried into the next test
        screen?.pause()?.stop()?.destroy()
        backend.stop()
    }

    /** Taps the menu item on the screen the time-card tile opens and runs the service it starts. */
    private fun <S : Service> pullIn(item: Int, service: Class<S>): CyroLiaActivity {
        // buildTile returns the controller, which is kept in screen for tearDown; get() gives the
        // running activity.
        val activity = buildTile("timecard").also { screen = it }.get() as CyroLiaActivity
        idleUntil { activity.timeCardData != null }
        shadowOf(activity).clickMenuItem(item)
        // The intents the activity recorded are drained until one names the wanted service; if
        // none does, first throws.
        val intent = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == service.name }
        Robolectric.buildService(service, intent).create().startCommand(0, 1)
        return activity
    }

    /** The query's first row, once its last column is written. */
    private fun row(query: String): List<String> {
        // moveToFirst is false on an empty result, so a missing row keeps the poll going. Only the
        // last column is checked, so each query puts the value written last at its end.
        idleUntil { db.query(query).use { it.moveToFirst() && !it.isNull(it.columnCount - 1) } }
        // Every column is read with getString, so epoch millis and meter readings are compared as
        // text.
        return db.query(query).use { it.moveToFirst(); (0 until it.columnCount).map { i -> it.getString(i) } }
    }

    @Test
    fun clockedShiftAndScheduledDayLandOnTheCard() {
        // 07:00 today in the default time zone, in Joda time.
        val start = LocalDate().toDateTimeAtStartOfDay().plusHours(7)
        // The trucking request carries the date as MM/dd/yyyy. The shift runs from 07:00 to 16:00,
        // nine hours, and ends with the note "Hauled fill".
        backend.load("timecards/trucking/hj-1?foreman=E7&date=" + LocalDate().toString("MM/dd/yyyy") + "&includeAll=false",
            """{"EmployeeClockResults":{"Employee":[{"@ID":"e-2","Shift":{"Start":"$start","End":"${start.plusHours(9)}","EndNote":"Hauled fill"}}]}}""")
        // the workforce hours bring in a second employee's scheduled day
        backend.load("timecards/workforcehours", """[{"employeeId":"e-3","schedule":{"startTime":"07:00:00","endTime":"15:00:00",
            "totalDuration":"8:00:00","totalWorkedDuration":"8:00:00","totalBreakDuration":"0:00:00","lunchBreakDuration":"0:00:00",
            "nonLunchBreakDuration":"0:00:00"},"hours":[]}]""")
        val activity = pullIn(R.id.menu_item_pull_in_clocked_hours, EmployeeAppTruckingService::class.java)
        assertEquals(listOf("${start.millis}", "${start.plusHours(9).millis}", "Hauled fill"),
            row("SELECT start_time, end_time, note FROM ixnotia_resource WHERE _id = $worker"))
        // The schedule's 07:00 to 15:00 is expected as today's 07:00 and 15:00 in the same zone as
        // start, eight hours apart.
        assertEquals(listOf("${start.millis}", "${start.plusHours(8).millis}"),
            row("SELECT r.start_time, r.end_time FROM ixnotia_resource r JOIN employee e ON e._id = r.employee_id WHERE e.code = 'E9'"))
        // The snackbar's text view comes from the Material library's layout; the test waits until
        // it shows the imported message before asserting.
        idleUntil { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text.toString() == app.getString(R.string.time_card_clocked_hours_imported) }
        assertEquals(app.getString(R.string.time_card_clocked_hours_imported),
            activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
    }

    @Test
    fun gpsMeterReadingsLandOnTheCardsEquipment() {
        // The runtime of 28800 seconds is 8 hours, and the meter readings rise from 1200.5 to
        // 1208.5, also 8.0. This request takes the date in ISO form, unlike the trucking one.
        backend.load("timecards/enginetotals?date=" + LocalDate(), """[{"HcssSerialNumber":"SN-9","StartDateTimeUtc":"${DateTime()}",
            "EndDateTimeUtc":"${DateTime()}","TotalRuntimeInSeconds":"28800","StartMeterReading":"1200.5","EndMeterReading":"1208.5"}]""")
        pullIn(R.id.menu_item_pull_in_gps_hours, GpsMeterService::class.java)
        // meter_on and meter_off hold the start and end readings exactly as the reply gave them.
        assertEquals(listOf("1200.5", "1208.5"), row("SELECT meter_on, meter_off FROM ixnotia_resource WHERE _id = $truck"))
        // Waits for the toast, since the service reports its result after writing.
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.time_card_gps_hours_success), ShadowToast.getTextOfLatestToast())
    }
}
