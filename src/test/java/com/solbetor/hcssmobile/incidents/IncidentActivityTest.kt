package com.solbetor.hcssmobile.incidents

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import backend.BackendServer
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.OnJob
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.openTile
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The incidents tile (a tablet's) opens the list, which syncs the unit's incidents from the backend into it.
 * A tap on a listed incident opens it on its details.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "sw600dp")
class IncidentActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** Syncs the incidents the stand-in holds (their JSON, dated [day]) into the list the tile opens, then runs [test]. */
    private fun onSyncedList(incidents: (day: LocalDateTime) -> String, test: () -> Unit) {
        val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
        val backend = BackendServer.start()
        try {
            OnJob.choose(app, SignIn.signIn(app), backend)
            WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
            // yesterday's: the list shows the last ninety days
            val day = LocalDateTime.now().minusDays(1).truncatedTo(ChronoUnit.SECONDS)
            backend.load("safetymobile/incidents?businessUnit=bu-1", """{"Incidents":[${incidents(day)}]}""")

            openTile("incidents")

            awaitText("Crane swung into the fence")
            test()
        } finally {
            backend.stop()
        }
    }

    private fun awaitText(text: String) = compose.waitUntil(10_000) {
        Snapshot.sendApplyNotifications()
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun openingTheListSyncsTheUnitsIncidents() = onSyncedList({ day -> """{"IncidentId":"inc-7","JobCode":"100",
            "Description":"Crane swung into the fence","CreatedByCode":"E7","IncidentDate":"$day",
            "ReportedDate":"$day","ModifiedDate":"$day","Closed":false}""" }) {
        compose.onNodeWithText("Crane swung into the fence").assertExists()
        // a synced incident is a sent one: its row's status says so
        compose.onNodeWithText("SENT").assertExists()
    }

    // two incidents, so the tapped one's row id (2) is neither the unit's nor the job's (1)
    @Test
    fun tappingAListedIncidentOpensItsDetails() = onSyncedList({ day -> """{"IncidentId":"inc-6","JobCode":"100",
            "Description":"Ladder left by the trench","CreatedByCode":"E7","IncidentDate":"$day","ReportedDate":"$day",
            "ModifiedDate":"$day","Closed":false},{"IncidentId":"inc-7","JobCode":"100",
            "Description":"Crane swung into the fence","CreatedByCode":"E7","IncidentDate":"$day","ReportedDate":"$day",
            "ModifiedDate":"$day","Closed":false,"Address":{"AddressLine1":"12 Dock Rd","City":"Austin"}}""" }) {
        compose.onNodeWithText("Crane swung into the fence").performClick()

        awaitText("12 Dock Rd")
        compose.onNodeWithText("Crane swung into the fence").assertExists()
        compose.onNodeWithText("Austin").assertExists()
        compose.onAllNodesWithText("Ladder left by the trench").assertCountEquals(0)
    }
}
