package com.solbetor.hcssmobile.forms.add

import android.content.ContentValues
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.callbacks2.ClickDispatcher
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.idleUntil
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.OnJob
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.forms.selection.FormSelectionActivity
import com.solbetor.hcssmobile.forms.selection.FormSelectionFragment
import com.solbetor.hcssmobile.safety.startSignedIn
import injection.DependencyInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** F2: from the form list, the job's form templates; tapping one records a new form of it. */
@RunWith(AppTestRunner::class)
class AddFormsActivityTest {
    private val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()

    @Test
    fun tappingATemplateRecordsANewFormForTheJob() {
        val account = SignIn.signIn(app, "crew@example.com")
        val job = OnJob.choose(app, account)
        // a form template of the job, as the forms setup sync stores it
        val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        val form = db.insert("form", 0, ContentValues().apply {
            put("guid", "f-1"); put("form_link_guid", "fl-1"); put("revision", 1); put("overall_form_version", 1)
            put("name", "Daily vehicle check"); put("business_unit_id", 1L); put("user_type", "Vehicles")
            put("created_by_application", "fillinformsmobile"); put("application_enum", 1); put("form_enum", "CREATED")
            put("is_active", 1); put("has_signature", 0); put("requires_update", 0)
        })
        db.insert("form_job", 0, ContentValues().apply { put("form_id", form); put("job_id", job) })

        val list = startSignedIn(FormSelectionActivity::class.java)
        val fragment = list.supportFragmentManager.fragments.first { it is FormSelectionFragment } as FormSelectionFragment
        ClickDispatcher(fragment, 0).onClick(fragment.binding!!.actionButton)
        val next = shadowOf(list).nextStartedActivity
        assertEquals(AddFormsActivity::class.java.name, next.component?.className)

        val add = Robolectric.buildActivity(AddFormsActivity::class.java, next).setup().get()
        val rows = add.binding.recyclerList
        // the forms load on Room's query thread
        idleUntil { rows.adapter!!.itemCount > 0 }
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        // the category's header, then its form
        assertEquals(2, rows.adapter!!.itemCount)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()

        db.query("SELECT form_id, job_id FROM recorded_form").use {
            assertTrue(it.moveToFirst())
            assertEquals(listOf(form, job), listOf(it.getLong(0), it.getLong(1)))
        }
        assertTrue(add.isFinishing)
    }
}
