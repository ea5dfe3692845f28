package com.solbetor.hcssmobile.ixnotia.service

import android.content.ContentValues
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.OnJob
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.idleUntil
import com.solbetor.hcssmobile.ixnotia.CyroLiaActivity
import com.solbetor.hcssmobile.openTile
import injection.DependencyInjector
import network.Network
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** D4: the time-card screen's "pull in clocked hours" puts the employee's clocked shift from the backend on the card. */
@RunWith(AppTestRunner::class)
class ClockedHoursTest {

    @Test
    fun clockedShiftLandsOnTheCardsEmployee() {
        val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
        val backend = BackendServer.start()
        try {
            val account = SignIn.signIn(app, "foreman")
            val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
            db.insert("BusinessUnit", 0, ContentValues().apply { put("Code", "SPARE"); put("MasterGuid", "bu-0") })
            val job = OnJob.choose(app, account)
            app.getSharedPreferences(Network.PREFERENCES_NAME, 0).edit().putString(Network.KEY_BASE_URL, backend.baseUrl()).commit()
            val unit = db.query("SELECT ID FROM BusinessUnit WHERE Code = 'NORTH'").use { it.moveToFirst(); it.getLong(0) }
            val worker = db.insert("employee", 0, ContentValues().apply { put("guid", "g-2"); put("master_guid", "e-2")
                put("business_unit_id", unit); put("code", "E8"); put("description", "Sam Worker"); put("id_foreman", 0)
                put("is_library", 1); put("is_active", 1) })
            val card = db.insert("ixnotia", 0, ContentValues().apply { put("business_unit_id", unit); put("date", LocalDate().toString())
                put("foreman_code", "E7"); put("local_only_guid", "tc-1") })
            db.insert("ixnotia_job", 0, ContentValues().apply { put("time_card_id", card); put("job_id", job) })
            db.insert("ixnotia_resource", 0, ContentValues().apply { put("time_card_id", card); put("employee_id", worker) })
            val start = DateTime(LocalDate().toDateTimeAtStartOfDay().plusHours(7))
            backend.load("timecards/trucking/hj-1?foreman=E7&date=" + LocalDate().toString("MM/dd/yyyy") + "&includeAll=false",
                """{"EmployeeClockResults":{"Employee":[{"@ID":"e-2","Shift":{"Start":"$start","End":"${start.plusHours(9)}","EndNote":"Hauled fill"}}]}}""")

            val activity = openTile("timecard") as CyroLiaActivity
            idleUntil { activity.timeCardData != null }
            shadowOf(activity).clickMenuItem(R.id.menu_item_pull_in_clocked_hours)
            val intent = generateSequence { shadowOf(app).nextStartedService }
                .first { it.component?.className == EmployeeAppTruckingService::class.java.name }
            Robolectric.buildService(EmployeeAppTruckingService::class.java, intent).create().startCommand(0, 1)

            val row = "SELECT start_time, end_time, note FROM ixnotia_resource WHERE employee_id = $worker"
            idleUntil { db.query(row).use { it.moveToFirst() && !it.isNull(2) } }
            db.query(row).use {
                it.moveToFirst()
                assertEquals(listOf("${start.millis}", "${start.plusHours(9).millis}", "Hauled fill"), (0 until 3).map { i -> it.getString(i) })
            }
        } finally {
            backend.stop()
        }
    }
}
