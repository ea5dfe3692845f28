package com.solbetor.hcssmobile.forms.selection

import android.content.ContentValues
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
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
import java.time.OffsetDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** F1: the form list shows the job's forms; its filter keeps the unsent one, which a long press and Delete remove. */
@RunWith(AppTestRunner::class)
class FormSelectionActivityTest {
    private val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()

    @Test
    fun filteredUnsentFormIsDeleted() {
        val account = SignIn.signIn(app, "crew@example.com")
        val job = OnJob.choose(app, account)
        val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        val form = template(db, job)
        val today = DateConverter.toTimestamp(OffsetDateTime.now())
        // one form sent earlier, one not sent yet
        listOf(today, null).forEach { sent ->
            db.insert("recorded_form", 0, ContentValues().apply {
                put("job_id", job); put("form_id", form); put("date", today); put("modified", today)
                put("sent", sent); put("is_signed", 0); put("ready_to_send", 0)
            })
        }

        val list = openForms()
        val rows = list.list().binding!!.contentView as RecyclerView
        idleUntil { rows.adapter!!.itemCount == 2 }
        shadowOf(list).clickMenuItem(R.id.menu_filter)
        idleUntil { list.supportFragmentManager.findFragmentByTag("filter_fragment")?.view != null }
        (list.supportFragmentManager.findFragmentByTag("filter_fragment") as FormFilterFragment).binding.unsentCheckbox.performClick()
        list.onBackPressedDispatcher.onBackPressed()
        idleUntil { rows.adapter!!.itemCount == 1 }
        assertEquals(1, rows.adapter!!.itemCount)

        rows.laidOut().findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        list.actionMode!!.menu.performIdentifierAction(R.id.menu_send, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { db.query("SELECT sent FROM recorded_form").use { it.count == 1 } }
        db.query("SELECT sent FROM recorded_form").use { it.moveToFirst(); assertEquals(today, it.getLong(0)) }
    }
}
