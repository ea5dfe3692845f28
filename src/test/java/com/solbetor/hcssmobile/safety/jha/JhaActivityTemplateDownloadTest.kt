/*
 * Drives the JHA template path from end to end under Robolectric against a local backend.
 * templatePickedFromTheRefreshedList signs in and chooses a job, then loads the setup,
 * template-list and activity-data responses. It starts the selection list and runs the refresh
 * service, then picks the one template and runs the download service, returning the new JHA's
 * content URI. stepOpened builds CreateJha on that URI, opens the step from the tab at index 3 and
 * waits for its fields. One test reads the JHA's row and the step's fields; the other uses the
 * step's RAC picker across an activity recreate.
 */
package com.solbetor.hcssmobile.safety.jha

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.GridLayout
import android.widget.ListView
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.google.android.material.tabs.TabLayout
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.OnJob
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.idleUntil
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.provider.HdmContract
import com.solbetor.hcssmobile.safety.jha.selection.JhaSelectionActivity
import com.solbetor.hcssmobile.safety.goOnline
import com.solbetor.hcssmobile.safety.runStarted
import com.solbetor.hcssmobile.safety.startSignedIn
import com.solbetor.hcssmobile.service.refreshservices.BackgroundRefreshService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/**
 * The JHA list's first launch refreshes the unit's templates and checklists; the template
 * action lists them, and the one picked opens a new JHA that the template download fills.
 */
@RunWith(AppTestRunner::class)
class JhaActivityTemplateDownloadTest {
    private val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
    /**
     * Each test instance starts its own server. Its responses must be loaded before the services
     * that request them run.
     */
    private val backend = BackendServer.start()

    /**
     * Stops the server this instance started, after each test.
     */
    @After
    fun tearDown() = backend.stop()

    @Test
    fun templatePickedFromTheRefreshedListFillsTheNewJha() {
        val jhaUri = templatePickedFromTheRefreshedList()
        // Columns come back in projection order, so indexes 0 to 3 are Name, FormName, Notes and
        // ShowHazards. Both the template list and the activity data give ShowHazard false, and the
        // assert expects it read back as the string "0".
        app.contentResolver.query(jhaUri, arrayOf("Name", "FormName", "Notes", "ShowHazards"), null, null, null)!!.use {
            it.moveToFirst()
            assertEquals(listOf("Trenching", "F-9", "Shore the walls", "0"), (0..3).map { i -> it.getString(i) })
        }
        // the step opened from the JHA's steps tab shows its hazard and its control each in its own field
        val step = stepOpened(jhaUri).get()
        // Cave-in and Trench box are the Hazard and Control of the only hazard row in the activity
        // data. That row is tied to step s-1 by ActivityStepID.
        assertEquals(listOf("Cave-in", "Trench box"),
            listOf(R.id.hazard_text_field, R.id.control_text_field).map { step.findViewById<EditText>(it).text.toString() })
    }

    /**
     * On the step opened from the downloaded template's JHA, in Grid, the hazard's RAC tapped opens the
     * picker; the phone is turned and a level tapped: it is stored on the hazard and the turned screen shows it.
     */
    @Test
    fun racPickedAfterATurnIsStoredAndShown() {
        val step = stepOpened(templatePickedFromTheRefreshedList())
        // The grid menu item switches the step screen to the layout where the RAC view is expected
        // to be visible.
        shadowOf(step.get()).clickMenuItem(R.id.grid)
        val rac = step.get().findViewById<RACView>(R.id.rac)
        assertEquals(View.VISIBLE, rac.visibility)
        // The tap shows the picker fragment tagged RACPicker. Idling the main looper lets that
        // fragment commit before the recreate.
        rac.performClick()
        ShadowLooper.idleMainLooper()

        // recreate destroys and rebuilds the activity, so the picker is looked up again on the new
        // fragment manager. Finding it under its tag shows it outlived the turn.
        step.recreate()
        ShadowLooper.idleMainLooper()
        val picker = step.get().supportFragmentManager.findFragmentByTag("RACPicker") as RacPickerDialog
        // severity III, probability A: High
        picker.requireView().findViewById<GridLayout>(R.id.rac_grid).getChildAt(22).performClick()
        // A lambda, so each call reads the RAC view of the current activity instance. It is
        // null-safe because the rebuilt screen may not have the view yet.
        val shown = { step.get().findViewById<RACView>(R.id.rac)?.text?.toString() }
        // The picked level reaches the screen asynchronously, so the test polls until it reads H
        // instead of asserting at once.
        idleUntil { shown() == "H" }

        // The recorded step detail row is found by its hazard text, which is the hazard from the
        // downloaded template.
        app.contentResolver.query(HdmContract.JhaRecordedStepDetailColumns.uri, arrayOf("RiskAssessmentCode"),
            "HazardText = ?", arrayOf("Cave-in"), null)!!.use {
            it.moveToFirst()
            assertEquals(RACView.RiskLevel.HIGH.code, it.getInt(0))
        }
        assertEquals("H", shown())
    }

    /** The JHA tile's list refreshed, its template action's one template picked and downloaded: the new JHA. */
    private fun templatePickedFromTheRefreshedList(): Uri {
        OnJob.choose(app, SignIn.signIn(app, "crew@example.com"), backend)
        // The setup gives one category, one PPE item and one primary hazard item. The checks after
        // the refresh expect exactly one row in each of the PPE and hazard checkbox tables.
        backend.load("safetymobile/jha/setup?businessUnit=bu-1", """{"Categories":[{"Id":"c-1","Name":"Civil","MeetingTopicId":"mt-1","IsActive":true}],
            "PPE":[{"Id":"pc-1","Name":"Head","Order":1,"IsActive":true,"Items":[{"Id":"pi-1","Name":"Hard hat","Order":1,"IsActive":true}]}],
            "PrimaryHazards":[{"Id":"hc-1","Name":"Falls","Order":1,"IsActive":true,"Items":[{"Id":"hi-1","Name":"Open trench","Order":1,"IsActive":true}]}],
            "AdditionalAssessments":[]}""")
        // One template, t-1, in category c-1 from the setup. The template screen later expects
        // exactly one row.
        backend.load("safetymobile/jha/templates?businessUnit=bu-1", """[{"Id":"t-1","TemplateCategoryId":"c-1","FormNumber":"F-9",
            "Name":"Trenching","Note":"Shore the walls","ShowControl":true,"ShowHazard":false,"ShowSteps":true,"IsActive":true}]""")
        // The activity data the download requests: the template's header, one step s-1 with one
        // hazard-control row under it, and empty tool and section lists.
        backend.load("service/request?action=GetSFActivityData", """{"ActivityData":{
            "ActivityList":[{"SF_Activity":{"ID":"t-1","Name":"Trenching","Note":"Shore the walls","FormNumber":"F-9",
                "ShowHazard":false,"ShowSteps":true,"ShowControl":true}}],
            "ActivityStepList":[{"SF_ActivityStep":[{"ID":"s-1","Name":"Dig","ActivityID":"t-1","Order":1,"IsDeleted":false}]}],
            "ActivityStepHazardControlRiskList":[{"SF_ActivityStepHazardControlRisk":[{"ID":"hc-1","Hazard":"Cave-in",
                "Control":"Trench box","Order":1,"Risk":2,"ActivityStepID":"s-1","IsDeleted":false}]}],
            "ActivityToolEquipmentList":[{"SF_ActivityToolEquipment":[]}],
            "ActivitySectionItem_ActivityList":[{"SF_ActivitySectionItem_Activity":[]}]}}""")

        // Goes online before the list screen starts. The refresh service is run only after the
        // launch.
        goOnline()
        val list = startSignedIn(JhaSelectionActivity::class.java)
        runStarted(BackgroundRefreshService::class.java)
        for (table in listOf(HdmContract.JhaTemplatePpeCheckboxItemColumns.uri, HdmContract.JhaTemplateHazardCheckboxItemColumns.uri)) {
            app.contentResolver.query(table, arrayOf("Name"), null, null, null)!!.use { assertEquals(1, it.count) }
        }

        // The fourth binding view is the template action. The screen it starts is built here from
        // the captured intent.
        list.binding.fourth.performClick()
        val templates = Robolectric.buildActivity(CreateJhaFromDataActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        // The ListView is taken as the first child of the content frame, i.e. the screen's content
        // view itself.
        val rows = templates.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        assertEquals(1, rows.adapter.count)
        // Clicking row 0 starts the new JHA. The started intent's data is the JHA's URI, captured
        // before the download service runs.
        rows.performItemClick(rows.getChildAt(0), 0, rows.adapter.getItemId(0))
        val jhaUri = shadowOf(templates).nextStartedActivity.data!!
        // The download fills the JHA named by that URI, so only after this step do its row and
        // steps hold the template's values.
        runStarted(JhaActivityTemplateDownload::class.java)
        return jhaUri
    }

    /** The JHA opened, its steps tab's step tapped: the step's details, once its rows are shown. */
    private fun stepOpened(jhaUri: Uri): ActivityController<StepDetailsActivity> {
        val jha = Robolectric.buildActivity(CreateJha::class.java, Intent(app, CreateJha::class.java).setData(jhaUri)).setup().get()
        jha.findViewById<TabLayout>(R.id.tabsActivityCreateJha).getTabAt(3)!!.view.performClick()
        // Step rows load asynchronously, so the test waits for the first row's name view. The
        // click goes to that view's parent row.
        idleUntil { jha.findViewById<View>(R.id.jhaStepListItemNameText) != null }
        (jha.findViewById<View>(R.id.jhaStepListItemNameText).parent as View).performClick()
        // Returned as a controller so callers can recreate the step screen.
        val step = Robolectric.buildActivity(StepDetailsActivity::class.java, shadowOf(jha).nextStartedActivity).setup()
        idleUntil { step.get().findViewById<EditText>(R.id.hazard_text_field) != null }
        return step
    }
}
