/*
 * Opens a PDF-type recorded form from the form list in FormDetailActivity under Robolectric. It
 * checks that the PDF viewer becomes visible while holding no document, and that the export action
 * still starts an intent wrapping an ACTION_SEND of type application/pdf. The account's database
 * is seeded directly, and the PDF bytes are written under filesDir before the list is opened.
 */
package com.solbetor.hcssmobile.forms.detail

import android.content.ContentValues
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.converters.DateConverter
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.OnJob
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.forms.laidOut
import com.solbetor.hcssmobile.forms.list
import com.solbetor.hcssmobile.forms.openForms
import com.solbetor.hcssmobile.forms.template
import com.solbetor.hcssmobile.idleUntil
import injection.DependencyInjector
import java.io.File
import java.time.OffsetDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * A PDF form with its stored PDF opens in the form screen's PDF viewer, whose document load
 * the PDF SDK stand-in refuses (no licence); Share still hands the stored PDF on.
 */
@RunWith(AppTestRunner::class)
class PdfFormTest {
    private val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()

    @Test
    fun pdfFormStopsAtTheLicenceCheckAndShares() {
        val account = SignIn.signIn(app, "crew@example.com")
        val job = OnJob.choose(app, account)
        val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        val form = template(db, job, formEnum = "PDF")
        File(app.filesDir, "form-1.pdf").writeText("%PDF-1.4")
        val today = DateConverter.toTimestamp(OffsetDateTime.now())
        // With ready_to_send 0 and no sent value, the row is a saved but unsent form.
        db.insert("recorded_form", 0, ContentValues().apply {
            put("job_id", job); put("form_id", form); put("date", today); put("modified", today)
            put("is_signed", 0); put("ready_to_send", 0); put("local_file_uri", "form-1.pdf")
        })

        val list = openForms()
        val rows = list.list().binding!!.contentView as RecyclerView
        // the day's header, then the form
        idleUntil { rows.adapter!!.itemCount == 2 }
        // Position 0 is the day header, so the form row is at 1; laidOut() is called first so that
        // its view holder exists.
        rows.laidOut().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Robolectric only records the started intent, so the detail screen is built from that
        // captured intent.
        val detail = Robolectric.buildActivity(FormDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        idleUntil { detail.binding.pdfViewer.visibility == View.VISIBLE }
        // the viewer path ran up to the document load, which threw at the licence check
        assertNull(detail.binding.pdfViewer.doc)

        // The export item is pressed only after the view model has published its visibility state.
        idleUntil { detail.viewModel.visibilityState.value != null }
        detail.binding.toolbar.menu.performIdentifierAction(R.id.menu_export, 0)
        // The shared intent is nested as EXTRA_INTENT inside the intent that was actually started.
        val share = shadowOf(detail).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("application/pdf", share.type)
    }
}
