package com.solbetor.hcssmobile.forms.detail

import android.content.ContentValues
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.converters.DateConverter
import app.forms2.RecordedFormDetail
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.idleUntil
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.OnJob
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.forms.selection.FormSelectionActivity
import com.solbetor.hcssmobile.forms.selection.FormSelectionFragment
import com.solbetor.hcssmobile.safety.startSignedIn
import injection.DependencyInjector
import java.time.OffsetDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** F3: a form of today's list opens in the form screen with its sections and questions. */
@RunWith(AppTestRunner::class)
class FormDetailActivityTest {
    private val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()

    @Test
    fun tappedFormOpensItsDetail() {
        val account = SignIn.signIn(app, "crew@example.com")
        val job = OnJob.choose(app, account)
        val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        val form = db.insert("form", 0, ContentValues().apply {
            put("guid", "f-1"); put("form_link_guid", "fl-1"); put("revision", 1); put("overall_form_version", 1)
            put("name", "Daily vehicle check"); put("business_unit_id", 1L); put("created_by_application", "fillinformsmobile")
            put("application_enum", 1); put("form_enum", "CREATED"); put("is_active", 1); put("has_signature", 0)
            put("requires_update", 0)
        })
        val section = db.insert("form_section", 0, ContentValues().apply {
            put("form_id", form); put("guid", "s-1"); put("section_link_guid", "sl-1"); put("name", "Vehicle")
            put("sort_order", 0); put("revision", 1)
        })
        db.insert("form_question", 0, ContentValues().apply {
            put("guid", "q-1"); put("question_link_guid", "ql-1"); put("question", "Tyres checked?"); put("is_required", 1)
            put("answer_type", "YES_NO"); put("sort_order", 0); put("section_id", section); put("revision", 1)
        })
        val today = DateConverter.toTimestamp(OffsetDateTime.now())
        db.insert("recorded_form", 0, ContentValues().apply {
            put("job_id", job); put("form_id", form); put("date", today); put("modified", today)
            put("is_signed", 0); put("ready_to_send", 0)
        })

        val list = startSignedIn(FormSelectionActivity::class.java)
        ShadowLooper.idleMainLooper()
        val fragment = list.supportFragmentManager.fragments.first { it is FormSelectionFragment } as FormSelectionFragment
        val rows = fragment.binding!!.contentView as RecyclerView
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        rows.findViewHolderForAdapterPosition(rows.adapter!!.itemCount - 1)!!.itemView.performClick()
        val next = shadowOf(list).nextStartedActivity
        assertEquals(FormDetailActivity::class.java.name, next.component?.className)

        val detail = Robolectric.buildActivity(FormDetailActivity::class.java, next).setup().get()
        // the form loads on Room's query thread
        idleUntil { detail.viewModel.formState.value != null }
        assertFalse(detail.isFinishing)
        val shown = detail.viewModel.formState.value as RecordedFormDetail
        assertEquals(listOf("Tyres checked?"), shown.formWithSections.formSectionsWithQuestions
            .flatMap { it.formQuestions }.map { it.formQuestion.question })
    }
}
