/*
 * Tests the rejected-time-card path from end to end. A push handled by
 * HCSSFirebaseMessagingService starts unique work that fetches the card from a BackendServer,
 * stores it in the signed-in account's database and posts a notification. foremanOnJob must run
 * first, because it sets up the account, a synchronous WorkManager, the base URL and the rows the
 * fetched card refers to. pushRejected then loads the responses the fetch requests and returns
 * once a notice is posted. Each test checks stored rows, the notice's tap intent, or the grid's
 * quantity column.
 */
package com.solbetor.hcssmobile.ixnotia

import android.Manifest
import android.accounts.AccountManager
import android.app.NotificationManager
import android.content.ContentValues
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import backend.BackendServer
import com.google.firebase.messaging.RemoteMessage
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.firebase.HCSSFirebaseMessagingService
import com.solbetor.hcssmobile.idleUntil
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.ixnotia.view.QuantityRecyclerView
import injection.DependencyInjector
import network.Network
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNotificationManager

/** A push about a rejected card stores the card the worker fetches; the notice's tap opens it on the time-card screen. */
@RunWith(AppTestRunner::class)
class RejectedTimeCardTest {

    /**
     * Follows the notice's tap through TimeCardLoadingActivity, then builds CyroLiaActivity from
     * the intent it started, so the grid shows the stored card.
     */
    @Test
    fun rejectedCardFromAPushIsStoredAndOpened() {
        val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
        val backend = BackendServer.start()
        try {
            // Only the database is needed here, so the business-unit id is dropped.
            val (db, _) = foremanOnJob(app, backend)
            // the server's copy of the rejected card; the worker learns its job and date, then syncs that day's cards
            val card = """{"ID":"tc-9","JobID":"hj-1","Date":"2024-05-06","ForemanID":"f-guid","Revision":2,"Shift":1,
                "IsRejected":true,"RejectionNote":"Hours missing","Resources":[],"CostCodes":[{"ID":"q-1","CostCodeID":"cc-1",
                "CostCode":"1010","CostCodeDescription":"Clear site","CompanyNote":"","InspectorNote":"","Slot":1,"Quantity":4}],"ApprovedDateTime":"","RejectedDateTime":"2024-05-07","ReviewedDateTime":"","AcceptedDateTime":""}"""
            // The card's quantity of 4 is on cc-1, which foremanOnJob stores with units AC; that
            // is where the "4 AC" checked below comes from.
            val notices = pushRejected(app, backend, card)
            // savedIntent is the Intent inside the notice's PendingIntent, so launching with it
            // stands for the tap.
            val tap = shadowOf(notices.allNotifications[0].contentIntent).savedIntent
            val loading = Robolectric.buildActivity(TimeCardLoadingActivity::class.java, tap).setup().get()

            // nextStartedActivity is the intent the loading activity started; the component!!
            // makes the test fail if nothing was started.
            val opened = shadowOf(loading).nextStartedActivity
            assertEquals(CyroLiaActivity::class.java.name, opened.component!!.className)
            db.query("SELECT date, is_rejected, rejection_note FROM ixnotia WHERE server_guid = 'tc-9'").use {
                it.moveToFirst()
                // is_rejected is read with getString, so its stored 1 comes back as the text "1".
                assertEquals(listOf("2024-05-06", "1", "Hours missing"), (0 until 3).map { i -> it.getString(i) })
            }
            // the card's cost code column shows its quantity in the code's units
            val activity = Robolectric.buildActivity(CyroLiaActivity::class.java, opened).setup().get()
            val grid = activity.supportFragmentManager.findFragmentByTag("tag_time_card_fragment") as TimeCardGridFragment
            val quantities = grid.binding!!.timeCardView.findViewById<QuantityRecyclerView>(R.id.quantity_list)
            var row: QuantityRecyclerView.ItemViewHolder? = null
            // Each pass measures and lays out the list, because view holders are only bound during
            // layout. The loop ends once position 0 holds an ItemViewHolder.
            idleUntil {
                quantities.measure(0, 0); quantities.layout(0, 0, 1000, 1000)
                row = quantities.findViewHolderForAdapterPosition(0) as? QuantityRecyclerView.ItemViewHolder
                row != null
            }
            // The quantity text is shown on deleteButton: 4 from the card, AC from the CostCode
            // row.
            assertEquals("4 AC", row!!.deleteButton.text.toString())
        } finally {
            // Stopping in finally shuts the server down even when an assertion fails.
            backend.stop()
        }
    }

    /** The fetched card's quantity on a cost code the device doesn't hold is skipped, not the ones after it; its equipment row keeps the pay class the server names. */
    @Test
    fun rejectedCardKeepsTheQuantitiesAfterAnUnknownCostCodeAndItsEquipmentsPayClass() {
        val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
        val backend = BackendServer.start()
        try {
            val (db, unit) = foremanOnJob(app, backend)
            // the loader and its pay class, on row ids no other record holds
            db.insert("equipment", 0, ContentValues().apply {
                // The fixed _id 5, and 7 for the pay class, let the last check compare exact ids.
                // Guids eq-1 and pc-1 are what the card's ResourceID and PayClassID name.
                put("_id", 5); put("guid", "eq-1"); put("master_guid", "eq-m1"); put("business_unit_id", unit); put("code", "L9")
                put("description", "Loader"); put("equipment_grouping", ""); put("is_library", 0); put("is_active", 1)
            })
            db.insert("pay_class", 0, ContentValues().apply {
                put("_id", 7); put("guid", "pc-1"); put("master_guid", "pc-1"); put("business_unit_id", unit); put("rate_code", "OP")
                put("description", "Operator"); put("pay_rate", 40.0); put("is_library", 1); put("is_active", 1)
            })
            // the card's first quantity is on a cost code the device doesn't hold (cc-9)
            val card = """{"ID":"tc-9","JobID":"hj-1","Date":"2024-05-06","ForemanID":"f-guid","Revision":2,"Shift":1,
                "IsRejected":true,"RejectionNote":"Hours missing","Resources":[{"ID":"r-1","ResourceID":"eq-1","PayClassID":"pc-1",
                "IsLabor":false,"RowOrder":0,"Note":"","StartTime":"","EndTime":"","LunchStart":"","LunchEnd":"","Break1":"","Break2":"",
                "Meal2Start":"","Meal2End":"","Entries":[]}],"CostCodes":[{"ID":"q-0","CostCodeID":"cc-9","CostCode":"9090",
                "CostCodeDescription":"Haul","CompanyNote":"","InspectorNote":"","Slot":1,"Quantity":2},{"ID":"q-1","CostCodeID":"cc-1",
                "CostCode":"1010","CostCodeDescription":"Clear site","CompanyNote":"","InspectorNote":"","Slot":2,"Quantity":4}],
                "ApprovedDateTime":"","RejectedDateTime":"2024-05-07","ReviewedDateTime":"","AcceptedDateTime":""}"""
            // The returned notices are unused; once a notice shows, the fetch has finished storing
            // the card.
            pushRejected(app, backend, card)

            // Only cc-1 exists on the device, so one row, 1010 with 4, shows that the quantity
            // after the skipped cc-9 was kept.
            db.query("SELECT c.Code, q.quantity FROM ixnotia_quantity q JOIN CostCode c ON c.ID = q.cost_code_id " +
                "JOIN ixnotia t ON t._id = q.time_card_id WHERE t.server_guid = 'tc-9'").use {
                assertEquals(1, it.count)
                it.moveToFirst()
                // getDouble turns the quantity into 4.0, which gives "1010 4.0".
                assertEquals("1010 4.0", it.getString(0) + " " + it.getDouble(1))
            }
            db.query("SELECT r.equipment_id, r.manual_pay_class_id FROM ixnotia_resource r " +
                "JOIN ixnotia t ON t._id = r.time_card_id WHERE t.server_guid = 'tc-9'").use {
                assertEquals(1, it.count)
                it.moveToFirst()
                // A null pay class maps to -1, so a missing link fails against 7 rather than
                // reading as 0.
                assertEquals(listOf(5L, 7L), listOf(it.getLong(0), if (it.isNull(1)) -1L else it.getLong(1)))
            }
        } finally {
            backend.stop()
        }
    }

    /** A push about a card the server doesn't give fails; the next push's card is still fetched and its notice shown. */
    @Test
    fun aFailedRejectedCardDoesNotHoldBackTheNext() {
        val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
        val backend = BackendServer.start()
        try {
            val (db, _) = foremanOnJob(app, backend)
            // No response is loaded for tc-8, so this push's fetch fails.
            Robolectric.buildService(HCSSFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage.Builder("to")
                .setData(mapOf("action" to "RejectedTimeCard", "parameters" to "tc-8", "title" to "Time card rejected", "body" to "")).build())
            // The loop waits until every WorkInfo under the unique name is finished, whether it
            // succeeded, failed or was cancelled, before the next push.
            idleUntil { WorkManager.getInstance(app).getWorkInfosForUniqueWork("rejected_time_card_work").get().all { it.state.isFinished } }

            // This card has no resources or cost codes; only its rejection note is checked.
            pushRejected(app, backend, """{"ID":"tc-9","JobID":"hj-1","Date":"2024-05-06","ForemanID":"f-guid","Revision":2,"Shift":1,
                "IsRejected":true,"RejectionNote":"Hours missing","Resources":[],"CostCodes":[],"ApprovedDateTime":"",
                "RejectedDateTime":"2024-05-07","ReviewedDateTime":"","AcceptedDateTime":""}""")
            db.query("SELECT rejection_note FROM ixnotia WHERE server_guid = 'tc-9'").use {
                // Asserting on moveToFirst makes a missing row fail plainly before getString runs.
                assertTrue(it.moveToFirst())
                assertEquals("Hours missing", it.getString(0))
            }
        } finally {
            backend.stop()
        }
    }

    /** The foreman F1 signed in against the stand-in, with unit NORTH, its job 100 and cost code 1010 stored and chosen. */
    private fun foremanOnJob(app: HCSSMobileApp, backend: BackendServer): Pair<SupportSQLiteDatabase, Long> {
        val account = SignIn.signIn(app, "foreman")
        // F1 matches the code of the employee row inserted below; that row's guid, f-guid, is the
        // employees value in the ids request pushRejected loads.
        AccountManager.get(app).setUserData(account, "key_employee_code", "F1")
        // The notification permission is granted so that posting the notice is not refused.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // SynchronousExecutor runs queued work on the calling thread, and the app's workerFactory
        // builds the workers. This must be set up before any push.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder()
            .setWorkerFactory(app.workerFactory).setExecutor(SynchronousExecutor()).build())
        val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        // commit writes the backend's base URL at once, before any worker reads it.
        app.getSharedPreferences(Network.PREFERENCES_NAME, 0).edit().putString(Network.KEY_BASE_URL, backend.baseUrl()).commit()
        val unit = db.insert("BusinessUnit", 0, ContentValues().apply { put("Code", "NORTH"); put("MasterGuid", "bu-1") })
        // Guid hj-1 is the card's JobID and the job value in the ids request.
        val job = db.insert("Job", 0, ContentValues().apply {
            put("BusinessUnitID", unit); put("Code", "100"); put("Guid", "hj-1"); put("MasterGuid", "j-1")
        })
        db.insert("employee", 0, ContentValues().apply {
            put("guid", "f-guid"); put("master_guid", "f-1"); put("business_unit_id", unit); put("code", "F1")
            put("description", "Pat Foreman"); put("id_foreman", 1); put("is_library", 1); put("is_active", 1)
        })
        // The account's config is set to this business unit and job, the ones the fetched card is
        // matched to.
        val store = DependencyInjector.get(app).accountSessionComponent().getConfigStoreFor(account)
        store.setBusinessUnit(account, unit)
        store.setJob(account, job)
        // Units AC is what the grid prints after the quantity.
        db.insert("CostCode", 0, ContentValues().apply {
            put("JobID", job); put("Code", "1010"); put("Guid", "cc-1"); put("Description", "Clear site"); put("Units", "AC")
            put("WorkType", "W"); put("Filter1", ""); put("Filter2", ""); put("Filter3", "")
        })
        return db to unit
    }

    /** The stand-in serves card tc-9 as [card]; a push tells of its rejection. Returns once its notice shows. */
    private fun pushRejected(app: HCSSMobileApp, backend: BackendServer, card: String): ShadowNotificationManager {
        // Three responses are loaded: the single card, the id list for F1's day on hj-1, and the
        // batch fetch by ids. The single card and the batch fetch both serve the same JSON.
        backend.load("timecards/tc-9", card)
        backend.load("timecards/ids?employees=f-guid&from=2024-05-06&to=2024-05-06&job=hj-1&status=0&sortByJob=true",
            """{"ID":"tc-9","TCLinkID":"tc-9","JobID":"hj-1","Date":"2024-05-06","Revision":2,"Shift":1,"IsRejected":true}""")
        backend.load("timecards?ids=tc-9", card)

        // A fresh service is built for each push; action RejectedTimeCard carries the card's id in
        // parameters.
        val service = Robolectric.buildService(HCSSFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("to").setData(mapOf("action" to "RejectedTimeCard",
            "parameters" to "tc-9", "title" to "Time card rejected", "body" to "Hours missing")).build())
        val notices = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The wait ends at the first posted notification, so callers read it from
        // allNotifications[0].
        idleUntil { notices.allNotifications.isNotEmpty() }
        return notices
    }
}
