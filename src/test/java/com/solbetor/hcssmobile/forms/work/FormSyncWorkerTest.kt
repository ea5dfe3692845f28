package com.solbetor.hcssmobile.forms.work

import android.text.InputType
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import backend.BackendServer
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.OnJob
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.forms.add.AddFormsActivity
import com.solbetor.hcssmobile.forms.detail.FormDetailActivity
import com.solbetor.hcssmobile.forms.laidOut
import com.solbetor.hcssmobile.forms.list
import com.solbetor.hcssmobile.forms.openForms
import com.solbetor.hcssmobile.forms.template
import com.solbetor.hcssmobile.idleUntil
import injection.DependencyInjector
import network.Network
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * F5 (and F3's typed answers): a form added and answered on the form screen (a yes/no, a text, a number on a number
 * keyboard and several lines), then sent there, reaches the backend with its answers; the forms sync succeeds.
 */
@RunWith(AppTestRunner::class)
class FormSyncWorkerTest {
    private val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
    private val backend = BackendServer.start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun filledFormIsSentAndTheSyncSucceeds() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
            Configuration.Builder().setWorkerFactory(app.workerFactory).setExecutor(SynchronousExecutor()).build())
        val account = SignIn.signIn(app, "crew@example.com")
        val job = OnJob.choose(app, account)
        app.getSharedPreferences(Network.PREFERENCES_NAME, 0).edit().putString(Network.KEY_BASE_URL, backend.baseUrl()).commit()
        val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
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

        val screen = Robolectric.buildActivity(FormDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup()
        val detail = screen.get()
        val questions = detail.binding.thumbnailList
        idleUntil { questions.adapter!!.itemCount > 4 }
        // the input field of the row asking this question
        fun field(question: String) = (0 until questions.adapter!!.itemCount)
            .map { questions.laidOut().findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.findViewById<TextView>(R.id.title_text)?.text == question }.findViewById<EditText>(R.id.input_edit_text)
        (0 until questions.adapter!!.itemCount).mapNotNull {
            questions.laidOut().findViewHolderForAdapterPosition(it)!!.itemView.findViewById<RadioButton>(R.id.yes_button)
        }.first().performClick()
        mapOf("SINGLE_LINE_TEXT?" to "Unit 12", "NUMBER?" to "1234.5", "MULTI_LINE_TEXT?" to "Tyres worn\nMirror cracked").forEach { (question, answer) ->
            field(question).setText(answer)
            idleUntil { db.query("SELECT * FROM form_answer WHERE answer = ?", arrayOf(answer)).use { it.count == 1 } }
        }
        assertEquals(InputType.TYPE_CLASS_NUMBER, field("NUMBER?").inputType and InputType.TYPE_MASK_CLASS)
        assertTrue(field("MULTI_LINE_TEXT?").inputType and InputType.TYPE_TEXT_FLAG_MULTI_LINE != 0)
        idleUntil { detail.viewModel.isComplete() }
        detail.binding.toolbar.menu.performIdentifierAction(R.id.menu_send, 0)
        assertTrue(detail.isFinishing)
        screen.pause().stop()

        val work = WorkManager.getInstance(app)
        idleUntil { work.getWorkInfosForUniqueWork("form_expedited_work").get().firstOrNull()?.state?.isFinished == true }
        val sent = backend.received("forms/v1/recordedforms?businessUnit=NORTH")
        assertEquals(1, sent.size)
        assertTrue(sent[0], sent[0].contains("\"f-1\"") && sent[0].contains("\"True\""))
        assertTrue(sent[0], sent[0].contains("\"Unit 12\"") && sent[0].contains("\"1234.5\"") && sent[0].contains("\"Tyres worn\\nMirror cracked\""))
        db.query("SELECT sent FROM recorded_form").use { assertTrue(it.moveToFirst() && !it.isNull(0)) }
        assertEquals(WorkInfo.State.SUCCEEDED, work.getWorkInfosForUniqueWork("form_expedited_work").get()[0].state)
    }
}
