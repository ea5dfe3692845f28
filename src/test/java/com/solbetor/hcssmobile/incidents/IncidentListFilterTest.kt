/*
 * Runs the tablet incident list against a local BackendServer that serves two incidents, one with
 * job code 100 and one with 200. openJobFilter does the shared setup. It signs in, chooses a job,
 * adds a second job, points the network base URL at the backend and sets up test WorkManager. It
 * then loads the incidents response, opens the tile, waits for both rows and opens the job filter
 * dialog before running the test body. The backend is stopped in finally, whatever the body does.
 * One test picks Elm Ave and expects only that job's incident. The other searches for "elm" and
 * expects only the matching job in the dialog.
 */
package com.solbetor.hcssmobile.incidents

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import backend.BackendServer
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.OnJob
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.openTile
import injection.DependencyInjector
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import network.Network
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The list's job filter (the job button's dialog) and its search, on two jobs' incidents synced from the backend. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "sw600dp")
class IncidentListFilterTest {
    /**
     * An empty compose rule launches no activity itself; the incidents screen comes from openTile.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Polls for up to ten seconds, flushing snapshot changes on each pass, until at least one node
     * matches.
     */
    private fun await(matcher: SemanticsMatcher) = compose.waitUntil(10_000) {
        Snapshot.sendApplyNotifications()
        compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
    }

    /** Opens the list from the tile with an incident on Main St (job 100) and one on Elm Ave (job 200), then the job filter. */
    private fun openJobFilter(test: () -> Unit) {
        val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
        val backend = BackendServer.start()
        try {
            val account = SignIn.signIn(app)
            OnJob.choose(app, account)
            // INSERT ... SELECT copies BusinessUnitID from the existing Job rows, so job 200 "Elm
            // Ave" joins the same unit; one row is added per row already in Job.
            DependencyInjector.get(app).databaseManager().getWritableDatabase(account).execSQL(
                "INSERT INTO Job (BusinessUnitID, Code, Description, Guid, MasterGuid) SELECT BusinessUnitID, '200', 'Elm Ave', 'hj-2', 'j-2' FROM Job")
            // commit() writes synchronously, so the backend's base URL is stored before
            // WorkManager and the tile start any sync.
            app.getSharedPreferences(Network.PREFERENCES_NAME, 0).edit().putString(Network.KEY_BASE_URL, backend.baseUrl()).commit()
            WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
            // Yesterday, truncated to whole seconds, is written into each incident's three date
            // fields.
            val day = LocalDateTime.now().minusDays(1).truncatedTo(ChronoUnit.SECONDS)
            val incident = { id: String, job: String, text: String -> """{"IncidentId":"$id","JobCode":"$job","Description":"$text",
                "CreatedByCode":"E7","IncidentDate":"$day","ReportedDate":"$day","ModifiedDate":"$day","Closed":false}""" }
            // The response is registered for the list request of unit bu-1, holding both incidents
            // in one Incidents array.
            backend.load("safetymobile/incidents?businessUnit=bu-1", """{"Incidents":[${incident("i-1", "100", "Crane swung into the fence")},
                ${incident("i-2", "200", "Ladder slipped")}]}""")
            openTile("incidents")
            // Waits for the job 200 incident, which appears only once the sync has stored it.
            await(hasText("Ladder slipped"))
            compose.onNodeWithText("Crane swung into the fence").assertExists()
            compose.onNodeWithContentDescription("Job filter").performClick()
            // Waits until some node inside a dialog exists, which shows the filter dialog has
            // opened.
            await(hasAnyAncestor(isDialog()))
            compose.onNodeWithContentDescription("Main St").assertExists()
            test()
        } finally {
            backend.stop()
        }
    }

    @Test
    fun theJobFilterShowsOnlyTheChosenJobsIncidents() = openJobFilter {
        compose.onNodeWithContentDescription("Elm Ave").performClick()
        // The list is expected to change only after the selection is confirmed with the done
        // button.
        compose.onNodeWithContentDescription("Job selection done").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Ladder slipped").assertExists()
        compose.onNodeWithText("Crane swung into the fence").assertDoesNotExist()
    }

    @Test
    fun searchNarrowsTheJobsByTypedText() = openJobFilter {
        // the search button: the dialog's one button with no description
        compose.onNode(hasClickAction() and hasAnyAncestor(isDialog()) and SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription))
            .performClick()
        // The search field is the only editable text node after the search button's click;
        // lower-case "elm" still finds "Elm Ave".
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText)).performTextInput("elm")
        // Lets the dialog recompose with the filtered jobs before the assertions.
        compose.waitForIdle()
        compose.onNodeWithContentDescription("Elm Ave").assertExists()
        compose.onNodeWithContentDescription("Main St").assertDoesNotExist()
    }
}
