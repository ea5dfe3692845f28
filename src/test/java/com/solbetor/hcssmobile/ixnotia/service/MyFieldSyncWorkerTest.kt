/*
 * Runs the MyField sync worker once against the test's own BackendServer and checks that a time
 * card whose server copy changed after its last sync is marked NEEDS_UPDATE. The test signs in,
 * points the network preferences at the server, and writes a business unit, a job, a foreman and
 * yesterday's card straight into the account's database before the worker runs. The server's
 * last-modified reply names the card by date, job master guid and foreman master guid, so those
 * values must match the inserted rows.
 */
package com.solbetor.hcssmobile.ixnotia.service

import android.accounts.Account
import android.content.ContentValues
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import auth.AuthStateManager
import backend.BackendServer
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.LauncherActivity
import injection.DependencyInjector
import java.time.LocalDate
import network.Network
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The MyField check, run through the app's WorkerFactory, flags a card changed on the server. */
@RunWith(AppTestRunner::class)
class MyFieldSyncWorkerTest {
    private val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
    /**
     * JUnit 4 builds a new instance for each test, so each test starts its own server, and
     * tearDown stops it.
     */
    private val backend = BackendServer.start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aCardChangedOnTheServerSinceItsLastSyncNeedsAnUpdate() {
        // signed in as LauncherActivity leaves it: its auth configuration and the account
        AuthStateManager.getInstance(app).cachedConfig = LauncherActivity().createConfig()
        val account = Account("crew@example.com", "com.solbetor.hcssmobile")
        AuthStateManager.getInstance(app).setCurrentAccount(account)
        val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        // The worker's requests go to whatever base URL is stored here, so this must be committed
        // before the worker starts.
        app.getSharedPreferences(Network.PREFERENCES_NAME, 0).edit()
            .putString(Network.KEY_BASE_URL, backend.baseUrl()).commit()
        val day = LocalDate.now().minusDays(1)
        // Strings are stored as text and any other value is cast to Long, so passing an Int here
        // would throw ClassCastException; ids returned by insert are already Long.
        fun insert(table: String, vararg values: Pair<String, Any>): Long = db.insert(table, 0,
            ContentValues().apply { values.forEach { (k, v) -> if (v is String) put(k, v) else put(k, v as Long) } })
        val unit = insert("BusinessUnit", "Code" to "NORTH", "MasterGuid" to "bu-1")
        val job = insert("Job", "BusinessUnitID" to unit, "Code" to "100", "Guid" to "hj-1", "MasterGuid" to "j-1")
        insert("employee", "master_guid" to "f-1", "business_unit_id" to unit, "code" to "F1",
            "description" to "Pat", "id_foreman" to 1L, "is_library" to 1L, "is_active" to 1L)
        // synced a minute after midnight UTC of that day; the server's copy changed at noon
        val synced = day.atStartOfDay(java.time.ZoneOffset.UTC).plusMinutes(1).toInstant().toEpochMilli()
        val card = insert("ixnotia", "business_unit_id" to unit, "date" to day.toString(), "foreman_code" to "F1",
            "last_myfield_sync" to synced)
        insert("ixnotia_job", "time_card_id" to card, "job_id" to job)
        // The server's lastModified (noon of the same day) is later than last_myfield_sync (00:01
        // UTC), 719 minutes apart, which is the case that should flag the card.
        backend.load("timecards/lastmodified", """[{"request":{"date":"$day","jobGuid":"j-1","foremanGuid":"f-1"},
            "lastModified":"${day}T12:00:00Z"}]""")

        // Building through the app's WorkerFactory gives the worker the dependencies the app
        // supplies; get() blocks until startWork finishes.
        val result = TestListenableWorkerBuilder<MyFieldSyncWorker>(app).setWorkerFactory(app.workerFactory)
            .build().startWork().get()

        assertEquals(ListenableWorker.Result.success(), result)
        // The card's row id is passed as the bind argument, so only this card's status is read.
        db.query("SELECT myfield_sync_status FROM ixnotia WHERE _id = ?", arrayOf(card)).use {
            it.moveToFirst()
            assertEquals("NEEDS_UPDATE", it.getString(0))
        }
    }
}
