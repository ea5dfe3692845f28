/*
 * Tests the form detail screen under Robolectric. Some tests open a template inserted directly
 * into the account database (openTodaysForm); others use forms the fake backend serves through
 * onSecondJobWithForms and the add-forms screen. The tests find view holders in the laid-out
 * question list and click fields and dialog buttons. They then poll with idleUntil for what the
 * screen writes: form_passenger, associated_photo and form_answer rows, the form's requires_update
 * flag, or the WorkManager entries of the definition fetch. One test changes the JVM default time
 * zone and restores it in a finally block, so later tests see the original zone.
 */
package com.solbetor.hcssmobile.forms.detail

import android.app.Activity
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import backend.BackendServer
import app.converters.DateConverter
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.OnJob
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.SignIn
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
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.Assert.assertTrue
import org.robolectric.annotation.Config
import com.solbetor.hcssmobile.boundsInWindow
import com.solbetor.hcssmobile.laidOutAtPhoneSize
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** On a form of the list, a passenger is added through its dialog, a photo picked from the gallery and a signature drawn. */
@RunWith(AppTestRunner::class)
class FormDetailActivityTest {
    private val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
    /**
     * Started when the instance is built, which JUnit does once per test method, so each test has
     * its own server until tearDown stops it.
     */
    private val backend = BackendServer.start()

    @After
    fun tearDown() = backend.stop()

    /**
     * Signed in on a job whose form template asks questions of these answer types, a form of it recorded today; the
     * form's row tapped on the forms tile's list. Returns the form screen it opens and the account's database.
     */
    private fun openTodaysForm(vararg types: String): Pair<FormDetailActivity, SupportSQLiteDatabase> {
        val account = SignIn.signIn(app, "crew@example.com")
        val job = OnJob.choose(app, account)
        val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        val form = template(db, job, *types)
        // A single timestamp from the app's converter is used for both date and modified, so the
        // form is listed under today's header.
        val today = DateConverter.toTimestamp(OffsetDateTime.now())
        db.insert("recorded_form", 0, ContentValues().apply {
            put("job_id", job); put("form_id", form); put("date", today); put("modified", today)
            put("is_signed", 0); put("ready_to_send", 0)
        })

        val list = openForms()
        val rows = list.list().binding!!.contentView as RecyclerView
        // the day's header, then the form
        idleUntil { rows.adapter!!.itemCount == 2 }
        rows.laidOut().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The form screen is built from the intent the row click started, and the database is
        // returned with it so callers can poll its tables.
        return Robolectric.buildActivity(FormDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get() to db
    }

    @Test
    fun passengerPhotoAndSignatureAreSaved() {
        val (detail, db) = openTodaysForm("PASSENGER_LIST", "ATTACHMENT", "SIGNATURE")
        val questions = detail.binding.thumbnailList
        // Three questions plus the section header make four rows, so more than three means every
        // question row is bound.
        idleUntil { questions.adapter!!.itemCount > 3 }
        // the last row holding this view (the section's header row comes first)
        fun tap(id: Int) = (0 until questions.adapter!!.itemCount).mapNotNull {
            questions.laidOut().findViewHolderForAdapterPosition(it)?.itemView?.findViewById<View>(id)
        }.last().performClick()

        tap(R.id.add_button)
        idleUntil { detail.supportFragmentManager.fragments.any { it is PassengerFragment } }
        val passenger = detail.supportFragmentManager.fragments.first { it is PassengerFragment } as PassengerFragment
        // The text typed into fourthInput is the name the query below reads back from
        // form_passenger.
        passenger.binding!!.fourthInput.setText("Sam Rider")
        (passenger.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { db.query("SELECT name FROM form_passenger").use { it.count == 1 } }
        db.query("SELECT name FROM form_passenger").use { it.moveToFirst(); assertEquals("Sam Rider", it.getString(0)) }

        // A 4x4 JPEG written to the cache dir gives the picked result a real file URI.
        val picture = File(app.cacheDir, "tyre.jpg").apply {
            outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // Tapping the attachment question's title opens a choice dialog; its negative button is
        // the choice this test uses to reach the gallery pick.
        tap(R.id.title_text)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Waits until the screen has set pendingImage before taking the activity it started for a
        // result.
        idleUntil { detail.pendingImage != null }
        val pick = shadowOf(detail).nextStartedActivityForResult
        // Delivers RESULT_OK with the file's URI as the picked image.
        shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        idleUntil { db.query("SELECT * FROM associated_photo").use { it.count == 1 } }
        // the picked photo's thumbnail opens its preview
        fun thumbs() = (0 until questions.adapter!!.itemCount).mapNotNull {
            questions.laidOut().findViewHolderForAdapterPosition(it)?.itemView?.findViewById<RecyclerView>(R.id.item_list)
        }.mapNotNull { it.laidOut().getChildAt(0) }
        idleUntil { thumbs().isNotEmpty() }
        // Opens the preview of the first thumbnail, and the positive button then closes it.
        thumbs().first().performClick()
        val preview = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(true, preview.findViewById<View>(R.id.image_preview) is androidx.appcompat.widget.AppCompatImageView)
        preview.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        (0 until questions.adapter!!.itemCount).map { questions.laidOut().findViewHolderForAdapterPosition(it)!!.itemView }
            .first { (it as? android.widget.TextView)?.text == "SIGNATURE?" }.performClick()
        idleUntil { detail.supportFragmentManager.fragments.any { it is SignatureDialog } }
        val signature = detail.supportFragmentManager.fragments.first { it is SignatureDialog } as SignatureDialog
        signature.binding!!.signatureView.apply {
            // Laying the view out at 400x200 puts the touch points inside its bounds.
            layout(0, 0, 400, 200)
            // One stroke: down, move and up at 10 ms steps along y=50, from x=20 to x=120.
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEachIndexed { i, action ->
                dispatchTouchEvent(MotionEvent.obtain(0, i * 10L, action, 20f + i * 50, 50f, 0))
            }
        }
        (signature.dialog as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The picked photo and the drawn signature each add one associated_photo row, making two.
        idleUntil { db.query("SELECT * FROM associated_photo").use { it.count == 2 } }
        // each keyed to its question's answer
        db.query("SELECT * FROM associated_photo JOIN form_answer ON form_answer.id = associated_id").use { assertEquals(2, it.count) }
    }

    /** At phone size: the form's questions lie under its toolbar, and an answer field says what it takes. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun questionsLieUnderTheToolbar() {
        val (detail, _) = openTodaysForm("SINGLE_LINE_TEXT")
        val questions = detail.binding.thumbnailList
        idleUntil { detail.laidOutAtPhoneSize(); questions.childCount > 2 }
        val toolbar = detail.binding.toolbar.boundsInWindow()
        assertTrue("$toolbar ${questions.boundsInWindow()}", toolbar.bottom <= questions.boundsInWindow().top)
        // single fails unless exactly one shown row has an input_layout.
        val answer = (0 until questions.childCount).mapNotNull { questions.getChildAt(it).findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.input_layout) }.single()
        assertEquals(app.getString(R.string.answer), answer.hint.toString())
    }

    /**
     * West of Greenwich: a day typed into a date-time question's date picker, then its time confirmed, is stored as
     * that day (the picker gives the day as UTC midnight, the evening before in Chicago).
     */
    @Test
    fun pickedDateTimeIsStoredOnThePickedDay() {
        // The current default is saved so the finally block can restore it.
        val zone = java.util.TimeZone.getDefault()
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/Chicago"))
        try {
            val (detail, db) = openTodaysForm("DATE_TIME")
            val questions = detail.binding.thumbnailList
            idleUntil { questions.adapter!!.itemCount > 1 }
            // A day other than today, so a stored value of today's date would not pass.
            val day = java.time.LocalDate.now().minusDays(3)
            (0 until questions.adapter!!.itemCount).mapNotNull { questions.laidOut().findViewHolderForAdapterPosition(it) }
                .filterIsInstance<app.forms.detail.PickerQuestionViewHolder>().single().binding.answerView.performClick()
            idleUntil { detail.supportFragmentManager.fragments.any { it is com.google.android.material.datepicker.MaterialDatePicker<*> } }
            val picker = detail.supportFragmentManager.fragments.first { it is com.google.android.material.datepicker.MaterialDatePicker<*> }.requireView()
            // The header toggle switches the picker to text entry; idling the looper lets the text
            // field appear.
            picker.findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick()
            shadowOf(android.os.Looper.getMainLooper()).idle()
            picker.findViewById<com.google.android.material.textfield.TextInputLayout>(com.google.android.material.R.id.mtrl_picker_text_input_date).editText!!
                .setText(day.format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy")))
            picker.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
            idleUntil { detail.supportFragmentManager.fragments.any { it is com.google.android.material.timepicker.MaterialTimePicker } }
            detail.supportFragmentManager.fragments.first { it is com.google.android.material.timepicker.MaterialTimePicker }.requireView()
                .findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button).performClick()
            idleUntil { db.query("SELECT answer FROM form_answer WHERE answer IS NOT NULL").use { it.count == 1 } }
            // LocalDate's ISO form followed by T00:00: the picked day at midnight, with the time
            // confirmed unchanged.
            db.query("SELECT answer FROM form_answer WHERE answer IS NOT NULL").use { it.moveToFirst(); assertEquals("${day}T00:00", it.getString(0)) }
        } finally {
            // Restored even when an assertion fails.
            java.util.TimeZone.setDefault(zone)
        }
    }

    /** A form whose definition its form screen fetches (HYBRID) shows the fetched questions on the screen's first opening. */
    @Test
    fun fetchedQuestionsShowOnFirstOpening() {
        // Sets up the synchronous WorkManager, the account on job 200 and the backend's two forms.
        onSecondJobWithForms(app, backend)
        val list = openForms()
        // sync runs the forms sync from the add screen first, so the HYBRID form is there to be
        // added.
        list.addForm("Hot work permit", sync = true)
        val detail = list.openForm("Hot work permit").get()
        // Waits for Notes, the second fetched question, before checking both.
        idleUntil { detail.question("Notes") != null }
        assertNotNull(detail.question("Fire watch"))
        assertNotNull(detail.question("Notes"))
        assertEquals(View.VISIBLE, detail.binding.thumbnailList.visibility)
    }

    /**
     * A form the forms sync stored without its definition (requires_update), a CREATED one too, gets it when its form
     * screen opens; once stored, reopening the form starts no fetch again.
     */
    @Test
    fun formWithoutItsDefinitionFetchesItOnce() {
        val (account, _) = onSecondJobWithForms(app, backend)
        val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        val list = openForms()
        list.addForm("Trench box daily check", sync = true)
        // The form's row id, which the unique work name of the definition fetch is built from.
        val form = db.query("SELECT id FROM form WHERE guid = 'f-trench'").use { it.moveToFirst(); it.getLong(0) }
        // For example, a form with row id 5 gives form_setup_data_worker_5.
        val fetch = "form_setup_data_worker_$form"
        val work = WorkManager.getInstance(app)

        var screen = list.openForm("Trench box daily check")
        // requires_update falling to 0 marks the definition as stored.
        idleUntil { db.query("SELECT requires_update FROM form WHERE id = ?", arrayOf(form)).use { it.moveToFirst() && it.getInt(0) == 0 } }
        idleUntil { screen.get().question("Inspected by") != null }
        // Ordered by sort_order, the stored questions must match the backend's order 0 and 1.
        db.query("SELECT question FROM form_question JOIN form_section ON form_section.id = section_id WHERE form_id = ? ORDER BY form_question.sort_order",
            arrayOf(form)).use { assertEquals(listOf("Depth (ft)", "Inspected by"), List(it.count) { _ -> it.moveToNext(); it.getString(0) }) }
        val fetched = work.getWorkInfosForUniqueWork(fetch).get().map { it.id }
        // Exactly one fetch was queued under the name.
        assertEquals(1, fetched.size)
        // The first screen is fully torn down before the form is opened again.
        screen.pause().stop().destroy()

        screen = list.openForm("Trench box daily check")
        idleUntil { screen.get().question("Inspected by") != null }
        // The same work ids as before, so the second opening queued no new fetch.
        assertEquals(fetched, work.getWorkInfosForUniqueWork(fetch).get().map { it.id })
    }

    /**
     * A list question's picker, a multi-select question's picker and the passenger dialog, each open when the form
     * screen is recreated (a rotation): the screen comes back with the dialog closed, and the field opens it again.
     */
    @Test
    fun openDialogsCloseOnRecreation() {
        onSecondJobWithForms(app, backend)
        // Registers the Crew van check header at the unit's form list path, after the helper's own
        // load of that path.
        backend.load("forms/v1/businessunits/bu-1/forms", """{"ID":"f-van","FormLinkID":"l-f-van","Revision":1,
            "OverallFormVersion":1,"Name":"Crew van check","BusinessUnitID":"bu-1","UserType":"Safety",
            "CreatedByApplication":"fillinformsmobile","ApplicationEnum":1,"FormEnum":"CREATED","IsActive":true,
            "HasSignature":false,"SelectedJobs":["j-1","j-2"]}""")
        fun question(guid: String, text: String, type: String, order: Int) = """{"id":"$guid","questionLinkId":"l-$guid",
            "questionText":"$text","isRequired":false,"answerType":"$type","order":$order,"revision":1}"""
        // Three optional questions, one for each dialog under test: an employee list picker, a
        // multi-select picker and the passenger list.
        backend.load("forms/v1/businessunits/bu-1/forms/f-van", """{"id":"f-van","name":"Crew van check",
            "application":"fillinformsmobile","status":"Active","revision":1,"overallFormVersion":1,"userType":"Safety",
            "sections":[{"id":"s-van","sectionLinkId":"l-s-van","name":"Van","order":0,"revision":1,"questions":[
            ${question("q-driver", "Driver", "EMPLOYEE_LIST", 0)}, ${question("q-kit", "Kit", "CUSTOM_LIST_MULTI_SELECT", 1)},
            ${question("q-riders", "Riders", "PASSENGER_LIST", 2)}]}]}""")
        val list = openForms()
        list.addForm("Crew van check", sync = true)
        val screen = list.openForm("Crew van check")
        // Reads through screen.get() on every call, because recreate replaces the activity.
        fun rows() = screen.get().binding.thumbnailList.let { questions ->
            (0 until questions.adapter!!.itemCount).mapNotNull { questions.laidOut().findViewHolderForAdapterPosition(it) }
        }
        fun picker(label: String) = rows().filterIsInstance<app.forms.detail.PickerQuestionViewHolder>()
            .firstOrNull { it.binding.labelText.text == label }?.binding?.answerView
        fun addPassenger() = rows().firstNotNullOfOrNull { it.itemView.findViewById<View>(R.id.add_button) }
        // Looks only at the DialogFragments currently attached to the screen.
        fun open(kind: Class<*>) = screen.get().supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>()
            .firstOrNull { kind.isInstance(it) }
        // Waits until all three fields are bound.
        idleUntil { picker("Driver") != null && picker("Kit") != null && addPassenger() != null }

        listOf(
            PickerFragment::class.java to { picker("Driver") },
            MultiSelectPickerFragment::class.java to { picker("Kit") },
            PassengerFragment::class.java to { addPassenger() },
        ).forEach { (kind, field) ->
            field()!!.performClick()
            idleUntil { open(kind)?.dialog?.isShowing == true }
            assertEquals(kind.simpleName, true, open(kind)?.dialog?.isShowing)
            // Recreates the activity the way a rotation would.
            screen.recreate()
            idleUntil { field() != null }
            // No fragment of this kind is left after recreation.
            assertEquals(kind.simpleName, null, open(kind))
            field()!!.performClick()
            idleUntil { open(kind)?.dialog?.isShowing == true }
            (open(kind)!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            idleUntil { open(kind) == null }
            assertEquals(kind.simpleName, null, open(kind))
        }
    }
}
