/*
 * Exercises the time-card screen's pull-in-crew action from menu click to stored rows under
 * Robolectric. The test seeds the account database with units, a job, a foreman, a worker, a truck
 * and today's card. It selects the unit and job in the config store and loads the backend's crew
 * reply for foreman F1, unit NORTH and today. Clicking the menu item on CyroLiaActivity records a
 * start of DispatcherResourceService; the test takes that intent and runs the service itself. It
 * then waits for two resource rows and checks that the employee row comes first with no parent and
 * the equipment row follows with one.
 */
package com.solbetor.hcssmobile.ixnotia.service

import android.accounts.AccountManager
import android.content.ContentValues
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.idleUntil
import com.solbetor.hcssmobile.ixnotia.CyroLiaActivity
import injection.DependencyInjector
import network.Network
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The time-card screen's "pull in crew" adds the dispatcher's crew: the employee and the equipment attached to them. */
@RunWith(AppTestRunner::class)
class PullInCrewTest {

    @Test
    fun pullInCrewAddsTheEmployeeAndTheirEquipment() {
        val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
        val backend = BackendServer.start()
        // The server is stopped in finally, so a failed assertion or timeout still shuts it down.
        try {
            val account = SignIn.signIn(app, "foreman")
            // This employee code matches the card's foreman_code and the foreman parameter of the
            // crew request loaded below.
            AccountManager.get(app).setUserData(account, "key_employee_code", "F1")
            val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
            app.getSharedPreferences(Network.PREFERENCES_NAME, 0).edit().putString(Network.KEY_BASE_URL, backend.baseUrl()).commit()
            // Long values are stored as integers and everything else through toString.
            fun insert(table: String, vararg values: Pair<String, Any>) =
                db.insert(table, 0, ContentValues().apply { values.forEach { (k, v) -> if (v is Long) put(k, v) else put(k, v.toString()) } })
            // A second unit is inserted first, so NORTH's row id and the job's row id differ.
            insert("BusinessUnit", "Code" to "SPARE", "MasterGuid" to "bu-0")
            val unit = insert("BusinessUnit", "Code" to "NORTH", "MasterGuid" to "bu-1")
            val job = insert("Job", "BusinessUnitID" to unit, "Code" to "100", "Guid" to "hj-1", "MasterGuid" to "j-1")
            insert("employee", "guid" to "f-guid", "master_guid" to "f-1", "business_unit_id" to unit, "code" to "F1",
                "description" to "Pat Foreman", "id_foreman" to 1L, "is_library" to 1L, "is_active" to 1L)
            val worker = insert("employee", "guid" to "g-1", "master_guid" to "e-1", "business_unit_id" to unit, "code" to "E7",
                "description" to "Sam Worker", "id_foreman" to 0L, "is_library" to 1L, "is_active" to 1L, "pay_class_id" to 1L)
            val truck = insert("equipment", "guid" to "eq-1", "master_guid" to "m-1", "business_unit_id" to unit, "code" to "T9",
                "description" to "Dump truck", "equipment_grouping" to "", "is_library" to 1L, "is_fueler" to 0L, "is_active" to 1L)
            val card = insert("ixnotia", "business_unit_id" to unit, "date" to LocalDate().toString(), "foreman_code" to "F1",
                "local_only_guid" to "tc-1")
            insert("ixnotia_job", "time_card_id" to card, "job_id" to job)
            val store = DependencyInjector.get(app).accountSessionComponent().getConfigStoreFor(account)
            store.setBusinessUnit(account, unit)
            store.setJob(account, job)
            // The request is keyed on foreman F1, crew NORTH (the unit's code) and today's date in
            // ISO form. The reply gives only codes, E7 and T9, which must match the seeded
            // employee and equipment codes.
            backend.load("timecards/crews?foreman=F1&crew=NORTH&date=" + LocalDate(), """{"EmployeeCode":"E7","EquipmentCode":"T9"}""")

            val activity = Robolectric.buildActivity(CyroLiaActivity::class.java).setup().get()
            // Waits for the screen to load its card data before the menu item is clicked.
            idleUntil { activity.timeCardData != null }
            shadowOf(activity).clickMenuItem(R.id.menu_item_pull_in_crew)
            // nextStartedService hands back recorded intents one at a time and null when none are
            // left. That ends the sequence, so first throws NoSuchElementException if the service
            // was never started.
            val start = generateSequence { shadowOf(app).nextStartedService }
                .first { it.component?.className == DispatcherResourceService::class.java.name }
            // The service is created and given one start command, with flags 0 and start id 1.
            Robolectric.buildService(DispatcherResourceService::class.java, start).create().startCommand(0, 1)

            // Polls until both rows exist, since the service writes them asynchronously.
            idleUntil { db.query("SELECT COUNT(*) FROM ixnotia_resource").use { it.moveToFirst(); it.getInt(0) } == 2 }
            db.query("SELECT employee_id, equipment_id, parent_resource_id IS NOT NULL FROM ixnotia_resource ORDER BY _id").use {
                // getString returns integer columns as text and NULL as null. The IS NOT NULL
                // column reads "0" or "1", so the expected rows are the worker with no parent,
                // then the truck with one.
                val rows = generateSequence { if (it.moveToNext()) (0 until 3).map { i -> it.getString(i) } else null }.toList()
                assertEquals(listOf(listOf("$worker", null, "0"), listOf(null, "$truck", "1")), rows)
            }
        } finally {
            backend.stop()
        }
    }
}
