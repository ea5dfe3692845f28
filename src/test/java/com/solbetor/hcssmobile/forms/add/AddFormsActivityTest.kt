/*
 * Tests the add-forms screen reached from the forms list under Robolectric. Each test signs in,
 * chooses a job and inserts one form template for it straight into the account database. It then
 * opens the forms tile, clicks the list's add button and builds AddFormsActivity from the intent
 * the list started. The first test taps the template and reads recorded_form. The second lays the
 * screen out at phone size and compares the window bounds of the toolbar, the search field and the
 * list.
 */
package com.solbetor.hcssmobile.forms.add

import androidx.test.core.app.ApplicationProvider
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.idleUntil
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.OnJob
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.forms.laidOut
import com.solbetor.hcssmobile.forms.list
import com.solbetor.hcssmobile.forms.openForms
import com.solbetor.hcssmobile.forms.template
import injection.DependencyInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import android.view.View
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.boundsInWindow
import com.solbetor.hcssmobile.laidOutAtPhoneSize
import org.robolectric.annotation.Config
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The form list's add button opens the job's form templates; tapping one records a new form of it. */
@RunWith(AppTestRunner::class)
class AddFormsActivityTest {
    private val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()

    @Test
    fun tappingATemplateRecordsANewFormForTheJob() {
        val account = SignIn.signIn(app, "crew@example.com")
        val job = OnJob.choose(app, account)
        val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        // With no answer types, template stores a form with one section and no questions under the
        // category Vehicles, and returns the form's row id.
        val form = template(db, job)

        val list = openForms()
        list.list().binding!!.actionButton.performClick()
        val next = shadowOf(list).nextStartedActivity
        assertEquals(AddFormsActivity::class.java.name, next.component?.className)

        // setup takes the activity through create, start and resume, so its binding and list
        // exist.
        val add = Robolectric.buildActivity(AddFormsActivity::class.java, next).setup().get()
        val rows = add.binding.recyclerList
        // the forms load on Room's query thread
        idleUntil { rows.adapter!!.itemCount > 0 }
        // the category's header, then its form
        assertEquals(2, rows.adapter!!.itemCount)
        // Position 1 is the form itself, because position 0 is the category header. laidOut
        // measures the list at 1080x1920 so that the view holder exists.
        rows.laidOut().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Runs the main-looper work posted by the click before the database is read.
        ShadowLooper.idleMainLooper()

        db.query("SELECT form_id, job_id FROM recorded_form").use {
            assertTrue(it.moveToFirst())
            // The recorded form links the template's row id to the chosen job's row id.
            assertEquals(listOf(form, job), listOf(it.getLong(0), it.getLong(1)))
        }
        assertTrue(add.isFinishing)
    }

    /** At phone size: the templates lie under the toolbar; the search item puts the search field in the toolbar's place, and its back arrow brings the toolbar again. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun searchBarTakesTheToolbarsPlace() {
        val account = SignIn.signIn(app, "crew@example.com")
        template(DependencyInjector.get(app).databaseManager().getWritableDatabase(account), OnJob.choose(app, account))
        val list = openForms()
        list.list().binding!!.actionButton.performClick()
        val add = Robolectric.buildActivity(AddFormsActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        val rows = add.binding.recyclerList
        // The layout is repeated on every poll because the rows arrive later. More than one child
        // means the header and at least one form are shown.
        idleUntil { add.laidOutAtPhoneSize(); rows.childCount > 1 }
        assertTrue("${add.binding.toolbar.boundsInWindow()} ${rows.boundsInWindow()}", add.binding.toolbar.boundsInWindow().bottom <= rows.boundsInWindow().top)
        // With a template listed, the empty-state layout stays hidden.
        assertEquals(View.GONE, add.binding.emptyStateLayout.visibility)

        shadowOf(add).clickMenuItem(R.id.action_search)
        add.laidOutAtPhoneSize()
        assertEquals(add.getString(R.string.search), add.binding.searchInput.hint.toString())
        assertTrue(add.binding.searchInput.boundsInWindow().bottom <= rows.boundsInWindow().top)
        add.binding.logoView.performClick()
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(add.binding.toolbar.visibility, add.binding.emptyStateLayout.visibility))
    }
}
