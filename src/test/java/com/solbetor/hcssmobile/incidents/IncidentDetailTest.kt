/*
 * Stores one incident straight through the Room database, then opens IncidentActivity with that
 * record's id and waits for its Compose screen to show the stored text. The setup runs in this
 * order: the launcher activity is created, a current account is set, and the incidents module is
 * marked available. Only then is the record written and the activity started. Both checks read the
 * description and location fields the incident was saved with.
 */
package com.solbetor.hcssmobile.incidents

import android.accounts.Account
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import app.injection2.AppComponent
import app.model3.Incident
import auth.AuthStateManager
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.LauncherActivity
import java.time.OffsetDateTime
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** An incident opened by its id (as the list and History open it) shows its details. */
@RunWith(AppTestRunner::class)
class IncidentDetailTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun storedIncidentOpensOnItsDetails() {
        val context = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
        Robolectric.buildActivity(LauncherActivity::class.java).create()
        AuthStateManager.getInstance(context).setCurrentAccount(Account("foreman", "com.solbetor.hcssmobile"))
        // The Room database comes from the app's generated component, cast to AppComponent to
        // reach getRoomDatabase.
        val db = (context.generatedComponent() as AppComponent).getRoomDatabase()
        // Adds a row flagging the "incidents" module name as available (is_available 1), with the
        // name passed as a bound argument.
        db.openHelper.writableDatabase
            .execSQL("INSERT INTO available_module (module_name, is_available) VALUES (?, 1)", arrayOf("incidents"))
        // One fixed UTC noon serves as both the recorded and the incident time.
        val noon = OffsetDateTime.of(2024, 5, 6, 12, 0, 0, 0, ZoneOffset.UTC)
        // runBlocking waits for the DAO call and yields its result, the id the activity is then
        // opened with.
        val id = runBlocking {
            db.responseDao().updateRecordWithAction(Incident(guid = "inc-1", recordedIncidentGuid = "rec-inc-1",
                jobId = 4L, location = "Gate 2", recordedGmtDate = noon, incidentGmtDate = noon, businessUnitId = 1L,
                recorderId = 9L, description = "Slipped on the ramp", city = "Austin"))
        }

        // setup() drives the activity through create, start and resume before the wait below.
        Robolectric.buildActivity(IncidentActivity::class.java,
            Intent(context, IncidentActivity::class.java).putExtra("extra_incident_id", id)).setup()

        // the incident is loaded on Room's query thread
        compose.waitUntil(10_000) {
            // Flushes pending snapshot state so the semantics tree shows the loaded incident
            // before each check.
            Snapshot.sendApplyNotifications()
            compose.onAllNodesWithText("Slipped on the ramp").fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("Slipped on the ramp").assertExists()
        compose.onNodeWithText("Gate 2").assertExists()
    }
}
