package com.solbetor.hcssmobile.incidents

import android.content.ContentValues
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.injection2.AppComponent
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.OnJob
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.dashboard.DashboardActivity
import com.solbetor.hcssmobile.idleUntil
import com.solbetor.hcssmobile.provider.HdmContract
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * N2: from the incidents tile (a tablet's), a new incident is typed in and sent from the top bar:
 * the send validates (the empty time is marked), the tabs can be reached, and the incident is stored
 * active, so the sync's ready-to-send query can take it.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "sw600dp")
class NewIncidentSendTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()

    @Test
    fun newIncidentIsValidatedOnSendAndStoredActive() {
        OnJob.choose(app, SignIn.signIn(app))
        app.contentResolver.insert(HdmContract.AvailableModuleColumns.uri,
            ContentValues().apply { put("module_name", "incidents"); put("is_available", 1) })
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        idleUntil { dashboard.binding.recyclerList.childCount > 0 }
        dashboard.binding.recyclerList.measure(0, 0)
        dashboard.binding.recyclerList.layout(0, 0, 1080, 1920)
        dashboard.binding.recyclerList.getChildAt(0).performClick()
        Robolectric.buildActivity(IncidentActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup()

        // the list's screen shows once its state has loaded off the main thread
        compose.waitUntil(10_000) {
            Snapshot.sendApplyNotifications()
            compose.onAllNodesWithContentDescription("Add incident").fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithContentDescription("Add incident").performClick()
        compose.onNodeWithText("Description").performTextInput("Slipped on the ramp")
        compose.onNodeWithText("Location").performTextInput("Gate 2")
        compose.onNodeWithContentDescription("Send").performClick()
        val timeMarked = hasText("Time") and SemanticsMatcher.keyIsDefined(SemanticsProperties.Error)
        compose.waitUntil(10_000) {
            Snapshot.sendApplyNotifications()
            compose.onAllNodes(timeMarked).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("Contact").performClick()
        compose.onNodeWithText("Contact").assertIsSelected()

        val db = (app.generatedComponent() as AppComponent).getRoomDatabase().openHelper.readableDatabase
        val stored = { db.query("SELECT description, is_active FROM incident").use { if (it.moveToFirst()) it.getString(0) to it.getInt(1) else null } }
        idleUntil { stored() == ("Slipped on the ramp" to 1) }
        assertEquals("Slipped on the ramp" to 1, stored())
    }
}
