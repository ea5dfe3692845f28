package com.solbetor.hcssmobile.inspections.detail

import android.accounts.Account
import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import backend.BackendServer
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.OnJob
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.idleUntil
import com.solbetor.hcssmobile.inspections.provider.InspectionsContract
import com.solbetor.hcssmobile.inspections.selection.FollowUpInspectionsFragment
import com.solbetor.hcssmobile.inspections.selection.InProgressInspectionsFragment
import com.solbetor.hcssmobile.inspections.selection.InspectionsActivity
import com.solbetor.hcssmobile.openTile
import com.solbetor.hcssmobile.PHONE
import com.solbetor.hcssmobile.SyncedJob
import com.solbetor.hcssmobile.boundsInWindow
import com.solbetor.hcssmobile.inspections.add.AddNewInspectionActivity
import com.solbetor.hcssmobile.inspections.work.InspectionSyncWorker
import com.solbetor.hcssmobile.laidOutAtPhoneSize
import com.solbetor.hcssmobile.shown
import com.solbetor.hcssmobile.tap
import android.graphics.Rect
import android.widget.TextView
import org.robolectric.annotation.Config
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

/**
 * An item failed in the edit screen shows on the tile's follow-up tab; once its inspection is
 * sent, it is tapped and its resolution and a photo are saved: the app queues the inspection sync,
 * which sends the follow-up with both, once.
 */
@RunWith(AppTestRunner::class)
class EditFollowUpActivityTest {
    private val backend = BackendServer.start()

    @After
    fun tearDown() = backend.stop()

    private fun RecyclerView.laidOut() = apply { measure(exactly(480), exactly(800)); layout(0, 0, 480, 800) }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    @Test
    fun failedItemIsResolvedFromTheFollowUpTab() {
        val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
        val account = SignIn.signIn(app)
        OnJob.choose(app, account)
        val component = DependencyInjector.get(app)
        val db = component.databaseManager().getWritableDatabase(account)
        app.getSharedPreferences(Network.PREFERENCES_NAME, 0).edit().putString(Network.KEY_BASE_URL, backend.baseUrl()).commit()
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
        db.execSQL("INSERT INTO InspectionForm (ID, Name, InspectionType, Guid, BusinessUnitId, IsActive) VALUES (7, 'Daily walkaround', 'Excavator', 'f-1', 1, 1)")
        db.execSQL("INSERT INTO InspectionFormCategory (ID, InspectionFormId, Name, Guid, IsActive) VALUES (3, 7, 'Bucket', 'c-1', 1)")
        db.execSQL("INSERT INTO InspectionFormItem (InspectionCategoryId, Name, Guid, IsActive) VALUES (3, 'Teeth worn', 'i-1', 1)")
        // an inspection of the form, as the add screen starts it
        val uri = app.contentResolver.insert(ContentUris.withAppendedId(
            Uri.withAppendedPath(InspectionsContract.InspectionUri.uri, "template"), 7L), ContentValues())!!

        // opened from the tile's in-progress list, its item failed with the question's fail control
        val inspections = openTile("safetyinspections") as InspectionsActivity
        val rows = inspections.supportFragmentManager.fragments.filterIsInstance<InProgressInspectionsFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.list)
        idleUntil { rows.adapter!!.itemCount > 1 }
        rows.laidOut().findViewById<View>(R.id.detail_layout).performClick()
        val edit = Robolectric.buildActivity(EditInspectionActivity::class.java,
            shadowOf(inspections).nextStartedActivityForResult.intent).setup().get()
        val questions = edit.supportFragmentManager.findFragmentByTag("tag_edit_fragment")!!.requireView().findViewById<RecyclerView>(R.id.list)
        idleUntil { questions.adapter!!.itemCount > 4 }
        val position = (0 until questions.adapter!!.itemCount)
            .first { questions.adapter!!.getItemViewType(it) == InspectionAdapter.InspectionItem.Question.VIEW_TYPE }
        questions.scrollToPosition(position)
        (questions.laidOut().findViewHolderForAdapterPosition(position) as InspectionAdapter.QuestionViewHolder).binding.optionTwo.performClick()

        // the inspection is sent (the backend holds it)
        db.execSQL("UPDATE Inspection SET IsReadyToSend=1, SentDate=1000")

        // the follow-up tab lists it; tapped, it opens and is resolved with a photo from the gallery
        (inspections.binding.tabLayout as TabLayout).getTabAt(1)!!.select()
        val list = { inspections.supportFragmentManager.fragments.filterIsInstance<FollowUpInspectionsFragment>().singleOrNull()
            ?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.laidOut() }
        idleUntil { list()?.findViewById<View>(R.id.layout_container) != null }
        list()!!.findViewById<View>(R.id.layout_container).performClick()
        val opened = shadowOf(inspections).nextStartedActivityForResult
        val followUp = Robolectric.buildActivity(EditFollowUpActivity::class.java, opened.intent).setup().get()
        idleUntil { followUp.supportFragmentManager.fragments.any { it is EditFollowUpDialogFragment } }
        val binding = followUp.supportFragmentManager.fragments.filterIsInstance<EditFollowUpDialogFragment>().single().binding!!
        binding.resolutionLayout.amountInput.setText("Swapped both teeth, pins greased")
        binding.resolutionLayout.toolbar.menu.performIdentifierAction(R.id.action_choose_photo, 0)
        val picked = File(app.cacheDir, "teeth.jpg").apply { writeBytes(byteArrayOf(4, 5, 6)) }
        shadowOf(followUp).receiveResult(shadowOf(followUp).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        idleUntil { db.query("SELECT * FROM associated_photo").use { it.count } > 0 }
        binding.resolutionLayout.saveButton.performClick()

        val dao = component.databaseManager().getDatabase(account).inspectionDao()
        idleUntil { dao.getItemsByInspection(ContentUris.parseId(uri)).single().followUpNotes == "Swapped both teeth, pins greased" }
        assertEquals("Swapped both teeth, pins greased", dao.getItemsByInspection(ContentUris.parseId(uri)).single().followUpNotes)

        // back on the list, the app queues the inspection sync, which sends the follow-up
        shadowOf(followUp).clickMenuItem(android.R.id.home)
        shadowOf(inspections).receiveResult(opened.intent, shadowOf(followUp).resultCode, shadowOf(followUp).resultIntent)
        val route = "SF.Mobile.2014.0/RecordedInspectionFollowUp"
        idleUntil { backend.received(route).isNotEmpty() && dao.getItemsByInspection(ContentUris.parseId(uri)).single().inspectionImageSendDate == 0L }
        val item = JsonParser.parseString(backend.received(route).single()).asJsonObject["itemFollowUps"].asJsonArray.single().asJsonObject
        assertEquals("Swapped both teeth, pins greased", item["followUpNotes"].asString)
        val (photo, address) = db.query("SELECT content_uri, remote_uri FROM associated_photo").use { it.moveToFirst(); it.getString(0) to it.getString(1) }
        assertEquals(address, item["attachments"].asJsonArray.single().asJsonObject["attachmentUrl"].asString)
        val bytes = app.contentResolver.openInputStream(Uri.parse(photo))!!.use { String(it.readBytes(), Charsets.ISO_8859_1) }
        assertTrue(String(URL(address).readBytes(), Charsets.ISO_8859_1).contains(bytes)) // the upload's form part
        assertEquals(0L, dao.getItemsByInspection(ContentUris.parseId(uri)).single().inspectionImageSendDate)
        // the sync goes on to the templates: it ends before the backend stops, or it fails and its Retry shows in the next test
        idleUntil { androidx.work.WorkManager.getInstance(app).getWorkInfosByTag("inspection_work_tag").get().none { it.state == androidx.work.WorkInfo.State.RUNNING } }
    }

    /**
     * At phone size: a synced form's two items, both failed and the inspection sent, are
     * listed on the follow-up tab; a tap on each row opens that item's follow-up, and the row's
     * icon, name, notes and time lie apart.
     */
    @Test
    @Config(qualifiers = PHONE)
    fun tapOnEachFollowUpRowOpensItsItem() {
        val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
        val account = SignIn.signIn(app)
        val (inspections, editing, edit) = openNewInspection(app, account)
        // both its items answered Not OK, sent
        val questions = edit.supportFragmentManager.findFragmentByTag("tag_edit_fragment")!!.requireView().findViewById<RecyclerView>(R.id.list)
        idleUntil { questions.adapter!!.itemCount > 5 }
        for (position in (0 until questions.adapter!!.itemCount).filter { questions.adapter!!.getItemViewType(it) == InspectionAdapter.InspectionItem.Question.VIEW_TYPE }) {
            questions.scrollToPosition(position)
            (questions.laidOut().findViewHolderForAdapterPosition(position) as InspectionAdapter.QuestionViewHolder).binding.optionTwo.performClick()
        }
        idleUntil { edit.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).subtitle?.toString() == "2 of 2 (100%)" }
        shadowOf(edit).clickMenuItem(R.id.send_inspection)
        shadowOf(inspections).receiveResult(editing, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        SyncedJob.sync<InspectionSyncWorker>(app)
        assertEquals(1, backend.received("SF.Mobile.2014.0/RecordedInspection").size)

        // on the follow-up tab, a finger's tap on each row's name opens that item
        val tabs = inspections.binding.tabLayout as TabLayout
        tap(inspections.laidOutAtPhoneSize().window.decorView, tabs.getTabAt(1)!!.view)
        val list = { inspections.supportFragmentManager.fragments.filterIsInstance<FollowUpInspectionsFragment>().singleOrNull()
            ?.view?.findViewById<RecyclerView>(R.id.recycler_view) }
        val items = { list()?.let { l -> (0 until l.childCount).map { l.getChildAt(it) }.filter { it.findViewById<View>(R.id.layout_container) != null } }.orEmpty() }
        idleUntil { inspections.laidOutAtPhoneSize(); items().size == 2 }
        val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        for (row in items()) {
            val name = row.findViewById<TextView>(R.id.label_one)
            tap(inspections.window.decorView, name)
            val opened = shadowOf(inspections).nextStartedActivityForResult?.intent
            val id = db.query("SELECT InspectionItem.ID FROM InspectionItem JOIN InspectionFormItem ON InspectionFormItem.ID = InspectionFormItemId WHERE InspectionFormItem.Name = ?", arrayOf(name.text.toString()))
                .use { it.moveToFirst(); it.getLong(0) }
            assertEquals("${name.text}", EditFollowUpActivity::class.java.name to id, opened?.component?.className to opened?.getLongExtra("extra_followup_id", -1))
            val parts = listOf(R.id.image_view, R.id.label_one, R.id.label_two, R.id.title_view).map { row.findViewById<View>(it).boundsInWindow() }
            assertTrue("$parts", parts.all { a -> parts.none { b -> a !== b && Rect.intersects(a, b) } })
        }
    }

    /**
     * At phone size: in a new inspection of a synced form, an item answered Not OK with a
     * finger's tap offers follow-up notes, whose Edit opens that item's follow-up; OK and N/A offer
     * none, and the status an item has, picked again, is cleared.
     */
    @Test
    @Config(qualifiers = PHONE)
    fun notOkOffersTheItemsFollowUp() {
        val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
        val account = SignIn.signIn(app)
        val (inspections, _, edit) = openNewInspection(app, account)
        val questions = edit.supportFragmentManager.findFragmentByTag("tag_edit_fragment")!!.requireView().findViewById<RecyclerView>(R.id.list)
        // the laid-out row of an item, once only one shows it (while the list's data arrives in steps, an old row may fade out beside the new one)
        val rows = { name: String -> edit.laidOutAtPhoneSize(); questions.layoutManager!!.let { lm -> (0 until lm.childCount).map { questions.getChildViewHolder(lm.getChildAt(it)!!) } }
            .filterIsInstance<InspectionAdapter.QuestionViewHolder>().filter { it.binding.titleView.text == name } }
        val item = { name: String -> idleUntil { rows(name).size == 1 }; rows(name).single().binding }
        idleUntil { edit.laidOutAtPhoneSize(); questions.adapter!!.itemCount > 5 }
        val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        // the item's row id and stored status
        fun stored(name: String) = db.query("SELECT InspectionItem.ID, InspectionStatus FROM InspectionItem JOIN InspectionFormItem ON InspectionFormItem.ID = InspectionFormItemId WHERE InspectionFormItem.Name = ?",
            arrayOf(name)).use { it.moveToFirst(); it.getLong(0) to it.getInt(1) }
        fun status(name: String) = stored(name).second
        val prompt = { edit.laidOutAtPhoneSize().findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.takeUnless { shown(it).isEmpty }?.text?.toString() }

        // Not OK: the prompt shows, and its Edit opens the item's follow-up
        tap(edit.window.decorView, item("Teeth worn").optionTwo)
        idleUntil { prompt() != null }
        assertEquals("Add follow-up notes for this item?", prompt())
        tap(edit.window.decorView, edit.findViewById(com.google.android.material.R.id.snackbar_action))
        val opened = shadowOf(edit).nextStartedActivity // the latest started
        assertEquals(EditFollowUpActivity::class.java.name to stored("Teeth worn").first, opened?.component?.className to opened?.getLongExtra("extra_followup_id", -1))

        // OK and N/A: no prompt; N/A picked again is cleared
        idleUntil { prompt() == null }
        tap(edit.window.decorView, item("Hose cracked").optionOne)
        tap(edit.window.decorView, item("Teeth worn").optionThree)
        idleUntil { status("Hose cracked") == 1 && status("Teeth worn") == 3 }
        assertEquals(listOf(1, 3, null), listOf(status("Hose cracked"), status("Teeth worn"), prompt()))
        tap(edit.window.decorView, item("Teeth worn").optionThree)
        idleUntil { status("Teeth worn") == 0 }
        assertEquals(0, status("Teeth worn"))
    }

    /**
     * The synced form of unit WEST (its inactive item makes item ids differ from form-item ids) and a
     * new inspection of it made from the Inspections tile and opened: the tile's screen, the intent
     * that opened the inspection and the inspection's screen.
     */
    private fun openNewInspection(app: HCSSMobileApp, account: Account): Triple<InspectionsActivity, Intent, EditInspectionActivity> {
        SyncedJob.choose(app, account, backend)
        val unit = "?BusinessUnitCode=WEST"
        backend.load("SF.Mobile.2014.0/GetInspectionFormChanges$unit",
            """[{"Guid":"f-1","Name":"Daily walkaround","Type":"Excavator","IsActive":true,"SortOrder":1,"IsEquipmentType":false,"IsFree":false}]""")
        backend.load("SF.Mobile.2014.0/GetInspectionFormCategoryChanges$unit", """[{"Guid":"c-1","Name":"Bucket","ParentGuid":"f-1","IsActive":true,"SortOrder":1}]""")
        backend.load("SF.Mobile.2014.0/GetInspectionItemChanges$unit", """[{"Guid":"i-0","Name":"Retired check","ParentGuid":"c-1","IsActive":false,"SortOrder":3},
            {"Guid":"i-1","Name":"Teeth worn","ParentGuid":"c-1","IsActive":true,"SortOrder":2},
            {"Guid":"i-2","Name":"Hose cracked","ParentGuid":"c-1","IsActive":true,"SortOrder":1}]""")
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
        val inspections = openTile("safetyinspections") as InspectionsActivity
        // the sync the screen schedules as it opens, ended (a second sync at once would store the templates twice)
        val dao = DependencyInjector.get(app).databaseManager().getDatabase(account).inspectionDao()
        idleUntil { dao.getFormIdByGuid("f-1") != null && !InspectionSyncWorker.isRunning.get() }

        // a new inspection of the form, opened
        inspections.findViewById<View>(R.id.fab).performClick()
        val adding = shadowOf(inspections).nextStartedActivityForResult.intent
        val add = Robolectric.buildActivity(AddNewInspectionActivity::class.java, adding).setup().get()
        val forms = add.findViewById<RecyclerView>(R.id.list)
        idleUntil { forms.adapter!!.itemCount > 2 }
        (0 until forms.laidOut().childCount).map { forms.getChildAt(it) }.first { it.findViewById<TextView>(R.id.form_name)?.text == "Daily walkaround" }.performClick()
        shadowOf(inspections).receiveResult(adding, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        val rows = inspections.supportFragmentManager.fragments.filterIsInstance<InProgressInspectionsFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.list)
        idleUntil { rows.adapter!!.itemCount > 1 }
        rows.laidOut().findViewById<View>(R.id.detail_layout).performClick()
        val editing = shadowOf(inspections).nextStartedActivityForResult.intent
        return Triple(inspections, editing, Robolectric.buildActivity(EditInspectionActivity::class.java, editing).setup().get())
    }
}
