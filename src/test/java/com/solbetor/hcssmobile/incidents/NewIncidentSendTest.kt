package com.solbetor.hcssmobile.incidents

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import androidx.work.testing.WorkManagerTestInitHelper
import backend.BackendServer
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.OnJob
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.idleUntil
import com.solbetor.hcssmobile.openTile
import com.solbetor.hcssmobile.start
import com.solbetor.hcssmobile.forms.detail.FormDetailActivity
import com.solbetor.hcssmobile.forms.laidOut
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * From the incidents tile (a tablet's), a new incident is typed in and sent from the top bar:
 * the first send marks the empty time; with the time and the contact's reported date picked, the
 * send validates and the incidents' sync posts the incident, with a form added on the forms tab (its
 * question answered on the form screen it opens), a file picked as an attachment and a note, to the
 * backend.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "sw600dp")
class NewIncidentSendTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()

    /** Waits for what the app composes off the main thread (the list's state, a marked field, a dialog). */
    private fun await(matcher: SemanticsMatcher) = compose.waitUntil(10_000) {
        Snapshot.sendApplyNotifications()
        compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
    }

    private fun syncWork() = androidx.work.WorkManager.getInstance(app).getWorkInfosForUniqueWork("recorded_incidents_worker").get()

    /** The form rows the picker's query reads (business unit, application), for a failure's report. */
    private fun storedForms(): List<String> =
        (injection.DependencyInjector.get(app) as app.injection2.AppComponent).roomDatabase.openHelper.readableDatabase
            .query("SELECT name, user_type, business_unit_id, application_enum FROM form").use { c ->
                generateSequence { if (c.moveToNext()) (0 until c.columnCount).joinToString("/") { i: Int -> c.getString(i) } else null }.toList()
            }


    /** The business unit's one incident form, Employee Injury, with its one required question. */
    private fun loadInjuryForm(backend: BackendServer) {
        backend.load("forms/summaries?businessUnit=NORTH&pageSize=40&page=1",
            """[{"FormID":"form-9","Name":"Employee Injury","FormLinkID":"link-9","UserType":"Personnel","ApplicationEnum":40}]""")
        backend.load("safetymobile/forms?businessUnit=bu-1", """[{"FormId":"form-9","Revision":1,"Name":"Employee Injury","Sections":[{"Id":"s-1","Guid":"s-1","Title":"Injury","Revision":1,
            "Questions":[{"Id":"q-1","Guid":"q-1","Text":"Body part?","Required":true,"AnswerType":6,"Revision":1}]}]}]""")
    }

    /** Signed in on a job, the app talking to [backend], WorkManager running the app's workers. */
    private fun onJobInTouchMode(backend: BackendServer) {
        OnJob.choose(app, SignIn.signIn(app), backend)
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
        // a finger's taps, in touch mode as on a device: the read-only fields open their pickers on a touch press
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
    }

    /** The list's Add incident, once shown; the new incident's description and location typed. */
    private fun addIncident(description: String, location: String) {
        await(hasContentDescription("Add incident"))
        compose.onNodeWithContentDescription("Add incident").performClick()
        await(hasText("Description"))
        compose.onNodeWithText("Description").performTextInput(description)
        compose.onNodeWithText("Location").performTextInput(location)
    }

    /** The read-only [field] tapped (scrolled to), and its picker's OK. */
    private fun pickOk(field: String) {
        compose.onNodeWithText(field).performScrollTo().performClick()
        await(hasText("OK"))
        compose.onNodeWithText("OK").performClick()
    }

    @Test
    fun newIncidentIsValidatedOnSendAndPostedToTheBackend() {
        val backend = BackendServer.start()
        try {
            onJobInTouchMode(backend)
            loadInjuryForm(backend)
            val incidents = openTile("incidents")

            addIncident("Slipped on the ramp", "Gate 2")
            compose.onNodeWithContentDescription("Send").performClick()
            await(hasText("Time") and SemanticsMatcher.keyIsDefined(SemanticsProperties.Error))
            pickOk("Time")
            compose.onNodeWithText("Contact").performClick()
            compose.onNodeWithText("Contact").assertIsSelected()
            pickOk("Reported date")
            compose.onNodeWithText("Forms").performClick()
            // the incident forms arrive with the list's sync
            // (an empty list is the sync not yet enqueued, not finished)
            idleUntil { syncWork().let { it.isNotEmpty() && it.all { w -> w.state.isFinished } } }
            compose.onNodeWithText("Add form").performClick()
            try {
                await(hasText("Personnel"))
            } catch (e: androidx.compose.ui.test.ComposeTimeoutException) {
                throw AssertionError("no incident forms in the picker; the sync's work: ${syncWork()}, stored forms: ${storedForms()}", e)
            }
            compose.onNodeWithText("Personnel").performClick()
            compose.onNodeWithText("Employee Injury").performClick()
            await(hasText("Employee Injury"))
            compose.onNodeWithText("Employee Injury").performClick()
            val form = start(shadowOf(incidents).nextStartedActivity) as FormDetailActivity
            // its question, synced with the incident forms
            idleUntil { (form.binding.thumbnailList.adapter?.itemCount ?: 0) > 1 }
            val rows = form.binding.thumbnailList.laidOut()
            (0 until rows.adapter!!.itemCount).map { rows.findViewHolderForAdapterPosition(it)!!.itemView }
                .first { it.findViewById<TextView>(R.id.title_text)?.text == "Body part?" }.findViewById<EditText>(R.id.input_edit_text).setText("Left hand")
            compose.onNodeWithText("Add attachment").performClick()
            compose.onNodeWithText("Select files").performClick()
            val picked = FileProvider.getUriForFile(app, "com.solbetor.hcssmobile.file", File(app.cacheDir, "ramp.pdf").apply { writeText("%PDF") })
            shadowOf(incidents).receiveResult(shadowOf(incidents).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picked))
            await(hasText("ramp.pdf"))
            // back folds the sheet down off the bottom bar
            incidents.onBackPressed()
            compose.onNodeWithText("Add notes").performClick()
            compose.onNodeWithTag("incident_notes_field").performTextInput("Wet after rain")
            compose.onNodeWithContentDescription("Send").performClick()

            idleUntil { backend.received("safetymobile/incidents").isNotEmpty() }
            val posted = backend.received("safetymobile/incidents").single()
            assertTrue(posted.contains("Slipped on the ramp") && posted.contains("form-9") && posted.contains("ramp.pdf"))
            assertTrue(posted, posted.contains("\"Left hand\"") && posted.contains("\"Wet after rain\""))
            assertTrue(posted.contains(backend.baseUrl() + "files/1") && java.net.URL(backend.baseUrl() + "files/1").readText().contains("%PDF"))
        } finally {
            backend.stop()
        }
    }

    /**
     * An incident with three forms: the one swiped off its Forms tab is gone when the incident is opened again from the
     * list, and the send posts the other two, not it. It is the second form added, so its id is not the incident's.
     */
    @Test
    fun aFormSwipedOffTheFormsTabIsGoneOnReopeningAndNotPosted() {
        val backend = BackendServer.start()
        try {
            onJobInTouchMode(backend)
            val forms = listOf(Triple("form-8", "Vehicle Damage", "Premises"), Triple("form-7", "Crane Damage", "Premises"),
                Triple("form-9", "Employee Injury", "Personnel"))
            backend.load("forms/summaries?businessUnit=NORTH&pageSize=40&page=1", forms.joinToString(",", "[", "]") { (id, name, group) ->
                """{"FormID":"$id","Name":"$name","FormLinkID":"link-$id","UserType":"$group","ApplicationEnum":40}""" })
            backend.load("safetymobile/forms?businessUnit=bu-1", forms.joinToString(",", "[", "]") { (id, name) ->
                """{"FormId":"$id","Revision":1,"Name":"$name","Sections":[]}""" })
            val incidents = openTile("incidents")
            addIncident("Crane swung into the fence", "Yard")
            pickOk("Time")
            compose.onNodeWithText("Contact").performClick()
            pickOk("Reported date")
            compose.onNodeWithText("Forms").performClick()
            idleUntil { syncWork().let { it.isNotEmpty() && it.all { w -> w.state.isFinished } } }
            for ((_, name, group) in forms) {
                compose.onNodeWithText("Add form").performClick()
                await(hasText(group))
                compose.onNode(hasText(group) and !hasContentDescription("Options")).performClick()
                compose.onNode(hasText(name) and !hasContentDescription("Options")).performClick()
                await(hasText(name))
            }
            compose.onNodeWithText("Crane Damage").performTouchInput { swipeLeft() }
            // it leaves the tab once its link is deleted
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Crane Damage")).fetchSemanticsNodes().isEmpty() }

            // opened again from the list
            incidents.onBackPressed()
            await(hasText("Crane swung into the fence"))
            compose.onNodeWithText("Crane swung into the fence").performClick()
            // its contact, loaded after its details, shown before the send
            compose.onNodeWithText("Contact").performClick()
            await(hasText("Pat Doe", substring = true))
            compose.onNodeWithText("Forms").performClick()
            await(hasText("Employee Injury"))
            await(hasText("Vehicle Damage"))
            compose.onNodeWithText("Crane Damage").assertDoesNotExist()
            compose.onNodeWithContentDescription("Send").performClick()

            idleUntil { backend.received("safetymobile/incidents").isNotEmpty() }
            val posted = backend.received("safetymobile/incidents").single()
            assertTrue(posted, posted.contains("\"form-8\"") && posted.contains("\"form-9\"") && !posted.contains("form-7"))
        } finally {
            backend.stop()
        }
    }
}
