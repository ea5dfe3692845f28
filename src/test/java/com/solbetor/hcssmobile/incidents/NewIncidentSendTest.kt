package com.solbetor.hcssmobile.incidents

import android.content.ContentValues
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.junit4.createEmptyComposeRule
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

        compose.onNodeWithContentDescription("Add incident").performClick()
        compose.onNodeWithText("Description").performTextInput("Slipped on the ramp")
        compose.onNodeWithText("Location").performTextInput("Gate 2")
        compose.onNodeWithContentDescription("Send").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Time").assert(SemanticsMatcher.keyIsDefined(SemanticsProperties.Error))
        compose.onNodeWithText("Contact").performClick()
        compose.onNodeWithText("Contact").assertIsSelected()

        val db = (app.generatedComponent() as AppComponent).getRoomDatabase().openHelper.readableDatabase
        db.query("SELECT description, is_active FROM incident").use {
            it.moveToFirst()
            assertEquals("Slipped on the ramp", it.getString(0))
            assertEquals(1, it.getInt(1))
        }
    }
}
