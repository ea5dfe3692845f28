/*
 * Drives the whole editing flow of one inspection through its real screens. It seeds a form with
 * one category and one item in the account's database and creates an inspection from that form
 * through the content provider. It then clicks through the in-progress list, the edit screen, the
 * follow-up screen and the signature dialog, each reached from the intent the screen before it
 * recorded. Last, it runs the sync worker twice and checks the in-process backend. The app
 * context, the account's writable database and the backend are shared by every step.
 */
package com.solbetor.hcssmobile.inspections.detail

import com.solbetor.hcssmobile.openTile
import com.solbetor.hcssmobile.start
import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.content.ContentValues
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import backend.BackendServer
import com.google.gson.JsonParser
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.OnJob
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.idleUntil
import com.solbetor.hcssmobile.dialogs.EmployeeDialog
import com.solbetor.hcssmobile.views.SignatureView
import com.solbetor.hcssmobile.inspections.provider.InspectionsContract
import com.solbetor.hcssmobile.inspections.selection.InProgressInspectionsFragment
import com.solbetor.hcssmobile.inspections.selection.InspectionsActivity
import com.solbetor.hcssmobile.inspections.work.InspectionSyncWorker
import injection.DependencyInjector
import java.io.File
import java.net.URL
import network.Network
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

/**
 * An inspection opened from the tile's list is answered (its item failed, with a photo from the
 * gallery on its follow-up) and signed through its views and sent; the sync posts it once with the
 * answer, the item's uploaded photo and the signature.
 */
@RunWith(AppTestRunner::class)
class EditInspectionActivityTest {
    /**
     * The app class is needed, not just a Context, because the sync runs below build the worker
     * with its workerFactory.
     */
    private val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
    /**
     * Started when the test instance is built, so its baseUrl exists before it is written into the
     * network preferences.
     */
    private val backend = BackendServer.start()

    /**
     * Stops this instance's backend after each test, so every test starts with its own.
     */
    @After
    fun tearDown() = backend.stop()

    /**
     * Measures and lays the list out at exactly 480x800 pixels, so the adapter binds its rows into
     * child views that can be found and clicked.
     */
    private fun RecyclerView.laidOut() = apply { measure(exactly(480), exactly(800)); layout(0, 0, 480, 800) }

    /**
     * An EXACTLY spec makes the list take the given size instead of sizing itself to its content.
     */
    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    /** The list scrolled to its row of the given kind, as a user scrolls to it. */
    private inline fun <reified T> RecyclerView.scrolledTo(): T {
        // Finds the first adapter position whose view type matches T. QuestionViewHolder maps to
        // the question type and any other class maps to the divider type, so asking for
        // ButtonViewHolder finds the first divider-type row. first throws if no row has that type.
        val position = (0 until adapter!!.itemCount).first { adapter!!.getItemViewType(it) == when (T::class) {
            InspectionAdapter.QuestionViewHolder::class -> InspectionAdapter.InspectionItem.Question.VIEW_TYPE
            else -> InspectionAdapter.InspectionItem.DividerItem.VIEW_TYPE } }
        // Layout runs again after the scroll so the holder at that position is bound. The cast
        // fails if that holder is of another class.
        scrollToPosition(position)
        laidOut()
        return findViewHolderForAdapterPosition(position) as T
    }

    @Test
    fun answeredInspectionIsSentOnce() {
        // The writable database is opened for this signed-in account, so every insert and query
        // below goes to that account's data.
        val account = SignIn.signIn(app)
        OnJob.choose(app, account)
        val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        // Form 7 owns category 3, which owns the single item with guid i-1. That guid is what the
        // posted item is checked for at the end.
        db.execSQL("INSERT INTO InspectionForm (ID, Name, InspectionType, Guid, BusinessUnitId, IsActive) VALUES (7, 'Daily walkaround', 'Excavator', 'f-1', 1, 1)")
        db.execSQL("INSERT INTO InspectionFormCategory (ID, InspectionFormId, Name, Guid, IsActive) VALUES (3, 7, 'Engine', 'c-1', 1)")
        db.execSQL("INSERT INTO InspectionFormItem (InspectionCategoryId, Name, Guid, IsActive) VALUES (3, 'Oil level', 'i-1', 1)")
        // Points the network layer at the in-process backend, so the photo upload and the
        // inspection post land where they can be read back.
        app.getSharedPreferences(Network.PREFERENCES_NAME, 0).edit().putString(Network.KEY_BASE_URL, backend.baseUrl()).commit()
        // Test WorkManager must exist before the tile opens, because opening the inspections
        // screen schedules the sync through WorkManager.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        // an inspection of the form, as the add screen starts it
        app.contentResolver.insert(ContentUris.withAppendedId(Uri.withAppendedPath(InspectionsContract.InspectionUri.uri, "template"), 7L), ContentValues())

        val inspections = openTile("safetyinspections") as InspectionsActivity
        // single() also asserts that exactly one in-progress fragment exists.
        val rows = inspections.supportFragmentManager.fragments.filterIsInstance<InProgressInspectionsFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.list)
        // Waits for more than one row, meaning the inserted inspection has loaded.
        idleUntil { rows.adapter!!.itemCount > 1 }
        // The click starts the edit screen for a result. The test builds that activity itself from
        // the recorded intent.
        rows.laidOut().findViewById<View>(R.id.detail_layout).performClick()
        val edit = Robolectric.buildActivity(EditInspectionActivity::class.java,
            shadowOf(inspections).nextStartedActivityForResult.intent).setup().get()
        val list = edit.supportFragmentManager.findFragmentByTag("tag_edit_fragment")!!.requireView().findViewById<RecyclerView>(R.id.list)
        // More than four rows means the form's rows have loaded into the edit list.
        idleUntil { list.adapter!!.itemCount > 4 }
        val question = list.scrolledTo<InspectionAdapter.QuestionViewHolder>().binding
        // the item's answers and its menu button say what they are
        assertEquals(listOf("OK", "Not OK", "N/A"), listOf(question.optionOne, question.optionTwo, question.optionThree).map { it.text.toString() })
        assertEquals(R.drawable.abc_ic_menu_overflow_material, shadowOf(question.menuButton.drawable).createdFromResId)
        // optionTwo is the Not OK answer, which fails the item. The item's status in the post is
        // checked later.
        question.optionTwo.performClick()

        // the failed item's menu opens its follow-up, where a photo is picked from the gallery
        list.scrolledTo<InspectionAdapter.QuestionViewHolder>().binding.menuButton.performClick()
        // Runs the popup's first entry, which starts the follow-up screen.
        ShadowPopupMenu.getLatestPopupMenu().menu.let { it.performIdentifierAction(it.getItem(0).itemId, 0) }
        val followUp = start(shadowOf(edit).nextStartedActivity) as EditFollowUpActivity
        idleUntil { followUp.supportFragmentManager.fragments.any { it is EditFollowUpDialogFragment } }
        followUp.supportFragmentManager.fragments.filterIsInstance<EditFollowUpDialogFragment>().single().binding!!
            .issueLayout.toolbar.menu.performIdentifierAction(R.id.action_choose_photo, 0)
        // A three-byte file in the cache directory is returned as the picked image. Its bytes are
        // matched against the upload at the end.
        val picked = File(app.cacheDir, "leak.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Answers the picker's pending request with a file Uri and RESULT_OK, as a gallery would.
        shadowOf(followUp).receiveResult(shadowOf(followUp).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // Waits until the picked photo has a row in associated_photo.
        idleUntil { db.query("SELECT * FROM associated_photo").use { it.count } > 0 }
        // Up navigation closes the follow-up screen and returns to the edit list.
        shadowOf(followUp).clickMenuItem(android.R.id.home)
        // The first divider-type row is the button row; clicking it opens the signature dialog.
        list.scrolledTo<InspectionAdapter.ButtonViewHolder>().itemView.performClick()

        // the signature dialog opens over the inspection: drawn on, its signer picked, saved
        idleUntil { edit.supportFragmentManager.fragments.any { it is SignInspectionDialogFragment } }
        val sign = edit.supportFragmentManager.fragments.filterIsInstance<SignInspectionDialogFragment>().single().binding!!
        // Gives the pad a 200x200 size so the stroke's coordinates fall inside it.
        val pad = (sign.signatureOrLayout as SignatureView).apply { layout(0, 0, 200, 200) }
        // One stroke of three events. For i = 0, 1, 2 the time is 0, 50, 100 ms and the point is
        // (10,10), (30,15), (50,20).
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEachIndexed { i, action ->
            pad.dispatchTouchEvent(MotionEvent.obtain(0, i * 50L, action, 10f + i * 20, 10f + i * 5, 0)) }
        // secondaryView opens the employee picker.
        sign.secondaryView.performClick()
        // The picker is a child fragment, so each fragment's child manager is searched.
        val picker = { edit.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<EmployeeDialog>() }
        idleUntil { picker().isNotEmpty() }
        val employees = picker().single().binding!!.listView
        idleUntil { employees.laidOut().childCount > 0 }
        // Picks the first row of the picker's list.
        employees.getChildAt(0).performClick() // the user, Pat Doe
        // primaryView shows the chosen signer's name; clicking it afterwards saves the signature.
        idleUntil { (sign.primaryView as TextView).text.toString() == "Pat Doe" }
        sign.primaryView.performClick()
        // Waits until a signature row is marked ReadyToSend.
        idleUntil { db.query("SELECT * FROM InspectionSignature WHERE ReadyToSend=1").use { it.count } > 0 }

        // Send, and the list's sync
        val toolbar = edit.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        // Waits until the progress subtitle counts the single item as answered.
        idleUntil { toolbar.subtitle?.toString() == "1 of 1 (100%)" }
        shadowOf(edit).clickMenuItem(R.id.send_inspection)
        // Send finishes the edit screen.
        assertTrue(edit.isFinishing)
        // Hands the edit screen's result back to the list screen, as the system does when an
        // activity started for result returns.
        shadowOf(inspections).receiveResult(shadowOf(inspections).nextStartedActivityForResult.intent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        // Two worker runs. The single post checked next shows the second run does not send the
        // inspection again.
        repeat(2) { TestListenableWorkerBuilder<InspectionSyncWorker>(app).setWorkerFactory(app.workerFactory).build().startWork().get() }

        // single() also asserts that exactly one RecordedInspection post arrived.
        val sent = backend.received("SF.Mobile.2014.0/RecordedInspection").single()
        assertTrue(sent, sent.contains("\"inspectionItemId\":\"i-1\"") && sent.contains("\"status\":2"))
        assertTrue(sent, sent.contains("\"Pat Doe\"") && sent.contains("\"InspectionSignature\""))
        // the item carries its photo's address at the file service, which holds the photo's bytes
        val (photo, address) = db.query("SELECT content_uri, remote_uri FROM associated_photo").use { it.moveToFirst(); it.getString(0) to it.getString(1) }
        val item = JsonParser.parseString(sent).asJsonObject["recordedInspectionItems"].asJsonArray.single().asJsonObject
        assertEquals(address, item["attachments"].asJsonArray.single().asJsonObject["attachmentUrl"].asString)
        // ISO_8859_1 maps each byte to one char, so the contains check below compares raw bytes.
        val bytes = app.contentResolver.openInputStream(Uri.parse(photo))!!.use { String(it.readBytes(), Charsets.ISO_8859_1) }
        // The address serves the whole stored upload body, a form whose part holds the photo's
        // bytes.
        assertTrue(String(URL(address).readBytes(), Charsets.ISO_8859_1).contains(bytes)) // the upload's form part
    }
}
