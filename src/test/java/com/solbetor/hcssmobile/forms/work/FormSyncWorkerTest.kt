package com.solbetor.hcssmobile.forms.work

import android.content.ContentValues
import android.text.InputType
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.converters.DateConverter
import app.forms.add.AddFormRecyclerItem
import backend.BackendServer
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.OnJob
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.forms.add.AddFormsActivity
import com.solbetor.hcssmobile.forms.detail.AttachmentList
import com.solbetor.hcssmobile.forms.detail.FormDetailActivity
import com.solbetor.hcssmobile.forms.detail.fields.FormFieldItem.FormFieldValue
import com.solbetor.hcssmobile.forms.addForm
import com.solbetor.hcssmobile.forms.laidOut
import com.solbetor.hcssmobile.forms.list
import com.solbetor.hcssmobile.forms.onSecondJobWithForms
import com.solbetor.hcssmobile.forms.openForm
import com.solbetor.hcssmobile.forms.openForms
import com.solbetor.hcssmobile.forms.question
import com.solbetor.hcssmobile.forms.template
import com.solbetor.hcssmobile.idleUntil
import injection.DependencyInjector
import java.io.File
import java.time.OffsetDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * A form added and answered on the form screen (a yes/no changed from Yes to No, a text,
 * a number on a number keyboard and several lines, typed key by key), each answer stored once and shown again when the
 * form is reopened, then sent there, reaches the backend with one answer a question; the forms sync succeeds.
 */
@RunWith(AppTestRunner::class)
class FormSyncWorkerTest {
    private val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
    private val backend = BackendServer.start()

    @After
    fun tearDown() = backend.stop()

    /** Work run at once through the app's factory, the crew signed in on a synced job: the job and the account's database. */
    private fun onJob(): Pair<Long, androidx.sqlite.db.SupportSQLiteDatabase> {
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
            Configuration.Builder().setWorkerFactory(app.workerFactory).setExecutor(SynchronousExecutor()).build())
        val account = SignIn.signIn(app, "crew@example.com")
        val job = OnJob.choose(app, account, backend)
        val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        return job to db
    }

    @Test
    fun filledFormIsSentAndTheSyncSucceeds() {
        val (job, db) = onJob()
        template(db, job, "YES_NO", "SINGLE_LINE_TEXT", "NUMBER", "MULTI_LINE_TEXT")

        val list = openForms()
        val rows = list.list().binding!!.contentView as androidx.recyclerview.widget.RecyclerView
        list.list().binding!!.actionButton.performClick()
        val add = Robolectric.buildActivity(AddFormsActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        idleUntil { add.binding.recyclerList.adapter!!.itemCount == 2 }
        add.binding.recyclerList.laidOut().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // the day's header, then the form
        idleUntil { rows.adapter!!.itemCount == 2 }
        rows.laidOut().findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val opened = shadowOf(list).nextStartedActivity
        var screen = Robolectric.buildActivity(FormDetailActivity::class.java, opened).setup()
        var questions = screen.get().binding.thumbnailList
        // the row asking this question
        fun row(question: String) = (0 until questions.adapter!!.itemCount)
            .map { questions.laidOut().findViewHolderForAdapterPosition(it)!!.itemView }
            .first { row -> listOf(R.id.title_text, R.id.title).any { row.findViewById<TextView?>(it)?.text == question } }
        fun field(question: String) = row(question).findViewById<EditText>(R.id.input_edit_text)
        idleUntil { questions.adapter!!.itemCount > 4 }
        row("YES_NO?").findViewById<RadioButton>(R.id.yes_button).performClick()
        idleUntil { db.query("SELECT * FROM form_answer WHERE answer = 'Yes'").use { it.count == 1 } }
        row("YES_NO?").findViewById<RadioButton>(R.id.no_button).performClick()
        val answers = mapOf("YES_NO?" to "No", "SINGLE_LINE_TEXT?" to "PU-2291", "NUMBER?" to "17.25", "MULTI_LINE_TEXT?" to "Tyres worn\nMirror cracked")
        // typed key by key through the field's input connection, as a soft keyboard types, each key stored and its row
        // shown anew before the next: the field keeps its view, its focus and its cursor at the end
        answers.filterKeys { it != "YES_NO?" }.forEach { (question, answer) ->
            val typed = field(question).apply { requestFocus() }
            val keyboard = typed.onCreateInputConnection(EditorInfo())!!
            answer.forEachIndexed { i, key ->
                keyboard.commitText(key.toString(), 1)
                idleUntil { db.query("SELECT * FROM form_answer WHERE answer = ?", arrayOf(answer.take(i + 1))).use { it.count > 0 } }
                idleUntil { (questions.adapter as AttachmentList).currentList.any { it is FormFieldValue && it.value == answer.take(i + 1) } }
                assertSame(typed, field(question))
                assertTrue(typed.isAttachedToWindow && typed.hasFocus())
                assertEquals(i + 1, typed.selectionStart)
            }
        }
        assertEquals(InputType.TYPE_CLASS_NUMBER, field("NUMBER?").inputType and InputType.TYPE_MASK_CLASS)
        assertTrue(field("MULTI_LINE_TEXT?").inputType and InputType.TYPE_TEXT_FLAG_MULTI_LINE != 0)
        // each question holds one answer, shown again when the form is reopened
        db.query("SELECT answer FROM form_answer ORDER BY question_id").use { stored ->
            assertEquals(answers.values.toList(), List(stored.count) { stored.moveToNext(); stored.getString(0) })
        }
        screen.pause().stop().destroy()
        screen = Robolectric.buildActivity(FormDetailActivity::class.java, opened).setup()
        questions = screen.get().binding.thumbnailList
        idleUntil { questions.adapter!!.itemCount > 4 }
        assertTrue(row("YES_NO?").findViewById<RadioButton>(R.id.no_button).isChecked)
        answers.filterKeys { it != "YES_NO?" }.forEach { (question, answer) -> assertEquals(answer, field(question).text.toString()) }
        val detail = screen.get()
        idleUntil { detail.viewModel.isComplete() }
        detail.binding.toolbar.menu.performIdentifierAction(R.id.menu_send, 0)
        assertTrue(detail.isFinishing)
        screen.pause().stop()

        val work = WorkManager.getInstance(app)
        idleUntil { work.getWorkInfosForUniqueWork("form_expedited_work").get().firstOrNull()?.state?.isFinished == true }
        val sent = backend.received("forms/v1/recordedforms?businessUnit=NORTH")
        assertEquals(1, sent.size)
        // one answer a question
        assertEquals(sent[0], 4, Regex("\"QuestionID\"").findAll(sent[0]).count())
        assertTrue(sent[0], sent[0].contains("\"f-1\"") && sent[0].contains("\"False\""))
        assertTrue(sent[0], sent[0].contains("\"PU-2291\"") && sent[0].contains("\"17.25\"") && sent[0].contains("\"Tyres worn\\nMirror cracked\""))
        db.query("SELECT sent FROM recorded_form").use { assertTrue(it.moveToFirst() && !it.isNull(0)) }
        assertEquals(WorkInfo.State.SUCCEEDED, work.getWorkInfosForUniqueWork("form_expedited_work").get()[0].state)
    }

    /**
     * With the forms as the backend defines them: on the unit's second job (whose id is not the unit's), the forms
     * sync (the add screen's sync) lists a CREATED and a HYBRID form; each added form shows its questions, fetched by
     * its form screen, on first opening, refuses Send while a required question is empty and is sent once they are
     * filled; the forms sync posts each with its answers.
     */
    @Test
    fun syncedFormsAreFilledAndSentOnTheUnitsSecondJob() {
        onSecondJobWithForms(app, backend)
        val list = openForms()
        list.addForm("Trench box daily check", sync = true)
        list.addForm("Hot work permit")

        val work = WorkManager.getInstance(app)
        fun sent() = backend.received("forms/v1/recordedforms?businessUnit=NORTH")
        val answers = mapOf("Trench box daily check" to mapOf("Depth (ft)" to "8", "Inspected by" to "Tomas Lind"),
            "Hot work permit" to mapOf("Fire watch" to "Ana Ruiz"))
        answers.entries.forEachIndexed { i, (form, typed) ->
            val screen = list.openForm(form)
            val detail = screen.get()
            idleUntil { typed.keys.all { detail.question(it) != null } }
            detail.binding.toolbar.menu.performIdentifierAction(R.id.menu_send, 0)
            assertFalse(detail.isFinishing)
            typed.forEach { (question, answer) -> detail.question(question)!!.findViewById<EditText>(R.id.input_edit_text).setText(answer) }
            idleUntil { detail.viewModel.isComplete() }
            detail.binding.toolbar.menu.performIdentifierAction(R.id.menu_send, 0)
            assertTrue(detail.isFinishing)
            screen.pause().stop()
            idleUntil { sent().size == i + 1 && work.getWorkInfosForUniqueWork("form_expedited_work").get()[0].state.isFinished }
        }
        assertEquals(2, sent().size)
        answers.entries.forEachIndexed { i, (form, typed) ->
            // the form, its job and one answer a question answered
            assertTrue(sent()[i], sent()[i].contains("\"FormName\":\"$form\"") && sent()[i].contains("\"JobID\":\"j-2\""))
            assertEquals(sent()[i], typed.size, Regex("\"QuestionID\"").findAll(sent()[i]).count())
            typed.values.forEach { assertTrue(sent()[i], sent()[i].contains("\"AnswerText\":\"$it\"")) }
        }
        assertEquals(WorkInfo.State.SUCCEEDED, work.getWorkInfosForUniqueWork("form_expedited_work").get()[0].state)
    }

    /**
     * With a form the backend has retired (IsActive false beside the unit's two active forms): the forms sync (the
     * add screen's sync) stores it inactive, and the add screen offers the two active forms, not it.
     */
    @Test
    fun formTheBackendRetiredIsNotOffered() {
        val (account, _) = onSecondJobWithForms(app, backend)
        backend.load("forms/v1/businessunits/bu-1/forms", """{"ID":"f-old","FormLinkID":"l-f-old","Revision":1,
            "OverallFormVersion":1,"Name":"Retired permit","BusinessUnitID":"bu-1","UserType":"Safety","CreatedByApplication":"fillinformsmobile",
            "ApplicationEnum":1,"FormEnum":"CREATED","IsActive":false,"HasSignature":false,"SelectedJobs":["j-1","j-2"]}""")
        val list = openForms()
        list.list().binding!!.actionButton.performClick()
        val add = Robolectric.buildActivity(AddFormsActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        add.binding.toolbar.menu.performIdentifierAction(R.id.action_sync, 0)
        val work = WorkManager.getInstance(add)
        idleUntil { work.getWorkInfosForUniqueWork("form_expedited_work").get().firstOrNull()?.state?.isFinished == true }

        val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        db.query("SELECT name, is_active FROM form ORDER BY name").use { stored ->
            assertEquals(listOf("Hot work permit" to 1, "Retired permit" to 0, "Trench box daily check" to 1),
                List(stored.count) { stored.moveToNext(); stored.getString(0) to stored.getInt(1) })
        }
        fun offered() = (add.binding.recyclerList.adapter as ListAdapter<*, *>).currentList.map { (it as AddFormRecyclerItem).title }
        idleUntil { offered().containsAll(listOf("Trench box daily check", "Hot work permit")) }
        assertTrue(offered().toString(), offered().containsAll(listOf("Trench box daily check", "Hot work permit")))
        assertFalse(offered().toString(), "Retired permit" in offered())
    }

    /**
     * With a PDF form ready to send (its stored PDF) whose post the backend refuses once: the forms sync (the add
     * screen's sync) leaves it unsent, and the next sync posts it and marks it sent.
     */
    @Test
    fun pdfFormTheBackendRefusesStaysUnsentAndGoesWithTheNextSync() {
        val (job, db) = onJob()
        val form = template(db, job, formEnum = "PDF")
        val list = openForms()
        list.list().binding!!.actionButton.performClick()
        val add = Robolectric.buildActivity(AddFormsActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        val work = WorkManager.getInstance(add)
        val finished = { work.getWorkInfosForUniqueWork("form_expedited_work").get().all { it.state.isFinished } }
        idleUntil(finished)

        // the form's stored PDF, made ready to send
        File(app.filesDir, "form-1.pdf").writeText("%PDF-1.4")
        val today = DateConverter.toTimestamp(OffsetDateTime.now())
        db.insert("recorded_form", 0, ContentValues().apply {
            put("job_id", job); put("form_id", form); put("date", today); put("modified", today)
            put("is_signed", 0); put("ready_to_send", 1); put("local_file_uri", "form-1.pdf")
        })
        backend.failNext("forms/v1/pdfforms", 500, 1)
        add.binding.toolbar.menu.performIdentifierAction(R.id.action_sync, 0)
        idleUntil(finished)
        db.query("SELECT sent, ready_to_send FROM recorded_form").use { assertTrue(it.moveToFirst() && it.isNull(0) && it.getInt(1) == 1) }
        add.binding.toolbar.menu.performIdentifierAction(R.id.action_sync, 0)
        idleUntil { backend.received("forms/v1/pdfforms").isNotEmpty() && finished() }
        assertEquals(1, backend.received("forms/v1/pdfforms").size)
        db.query("SELECT sent FROM recorded_form").use { assertTrue(it.moveToFirst() && !it.isNull(0)) }
    }
}
