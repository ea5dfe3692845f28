package com.solbetor.hcssmobile.meetings.detail

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.sqlite.db.SupportSQLiteDatabase
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.TestListenableWorkerBuilder
import backend.BackendServer
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.OnJob
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.idleUntil
import com.solbetor.hcssmobile.meetings.MeetingPdfActivity
import com.solbetor.hcssmobile.meetings.MeetingSelectionActivity
import com.solbetor.hcssmobile.meetings.work.MeetingsSyncWorker
import com.solbetor.hcssmobile.openTile
import injection.DependencyInjector
import java.io.File
import java.net.URL
import network.Network
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** A meeting added on the list, an attendee ticked through Attendees, held with Save and posted by the meetings sync. */
@RunWith(AppTestRunner::class)
class MeetingDetailActivityTest {
    private val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
    private val backend = BackendServer.start()
    private lateinit var db: SupportSQLiteDatabase
    private lateinit var detail: ActivityController<MeetingDetailActivity>
    private lateinit var list: MeetingSelectionActivity

    @After
    fun tearDown() = backend.stop()

    @Test
    fun heldMeetingIsPostedByTheMeetingsSync() {
        val screen = newMeetingOnTopic {}
        screen.mBinding.appBar.editButton.performClick()
        tickFirstRow(screen, "tag_employee_dialog", R.id.list, 0)
        screen.mBinding.appBar.saveButton.performClick()
        idleUntil { screen.meeting?.readyToSend == true }
        // the held meeting and its attendee are written off the main thread
        idleUntil {
            db.query("SELECT (SELECT COUNT(*) FROM meeting WHERE ready_to_send = 1 AND meeting_type_guid IS NOT NULL AND duration IS NOT NULL) * (SELECT COUNT(*) FROM meeting_employee) * (SELECT COUNT(*) FROM meeting_topic_selected)")
                .use { it.moveToFirst() && it.getInt(0) > 0 }
        }

        TestListenableWorkerBuilder<MeetingsSyncWorker>(app).setWorkerFactory(app.workerFactory).build().startWork().get()
        val sent = backend.received("meetings")
        assertEquals(1, sent.size)
        assertTrue(sent[0], listOf("\"emp-1\"", "\"type-1\"", "\"tp-1\"").all { sent[0].contains(it) })
    }

    /** A topic's fillable form opens on the meeting PDF screen, which downloads the blank form as the meeting's copy; the PDF SDK's licence is refused, so no document loads. */
    @Test
    fun aTopicsFillableFormOpensOnTheMeetingPdfScreenBehindTheLicenceCheck() {
        backend.loadBytes("files/jsa-1", "%PDF-1.4".toByteArray())
        val screen = newMeetingOnTopic {
            it.execSQL("INSERT INTO meeting_fillable_pdf_header (form_guid, topic_guid, form_name, media_uri, overall_form_version, revision, databound_edition, is_active) VALUES ('form-1', 'tp-1', 'JSA', '${backend.baseUrl()}files/jsa-1', 1, 1, 1, 1)")
        }
        val rows = screen.mBinding.contentArea.topicList
        idleUntil { rows.measure(0, 0); rows.layout(0, 0, 400, 800); rows.childCount > 0 && rows.getChildAt(0).findViewById<View>(R.id.icon_view).visibility == View.VISIBLE }
        rows.getChildAt(0).findViewById<View>(R.id.icon_view).performClick()

        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(MeetingPdfActivity::class.java.name, intent.component!!.className)
        val pdf = Robolectric.buildActivity(MeetingPdfActivity::class.java, intent).setup().get()
        val copy = app.getFileStreamPath("meeting_${screen.meeting!!.id}_form-1.pdf")
        idleUntil { copy.exists() && db.query("SELECT COUNT(*) FROM meeting_fillable_pdf").use { it.moveToFirst() && it.getInt(0) == 1 } }
        assertEquals("%PDF-1.4", copy.readText())
        assertFalse(pdf.isFinishing)
        assertNull(pdf.binding.pdfViewer.doc)
    }

    /** The add button offers the camera and the gallery; the camera, allowed when asked, adds its photo (also when the screen is recreated while the camera is open), which the meetings sync uploads and posts with the meeting. */
    @Test
    fun cameraPhotoIsPostedWithTheMeeting() {
        val screen = newMeetingOnTopic {}
        screen.mBinding.appBar.addButton.performClick()
        val choice = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(screen.getString(R.string.gallery), choice.getButton(DialogInterface.BUTTON_NEUTRAL).text)
        choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // the camera permission is asked for, and the user allows it
        idleUntil { shadowOf(screen).lastRequestedPermission != null }
        val ask = shadowOf(screen).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), ask?.requestedPermissions?.toList())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        screen.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val camera = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // the camera app writes its picture through the URI it was handed
        val target = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        app.contentResolver.openOutputStream(target)!!
            .use { Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val original = File(app.getExternalFilesDir("Pictures"), target.lastPathSegment!!)
        assertTrue(original.length() > 0)
        // Android reclaims the meeting screen while the camera is in front; the picture comes back to the restored screen as it starts
        val saved = Bundle()
        detail.pause().saveInstanceState(saved).stop().destroy()
        detail = Robolectric.buildActivity(MeetingDetailActivity::class.java, screen.intent).create(saved)
        val again = detail.get()
        shadowOf(again).receiveResult(camera, Activity.RESULT_OK, null)
        detail.start().postCreate(saved).resume().visible()
        var photo = ""
        idleUntil { again.meeting != null && db.query("SELECT photo_uri FROM meeting_photo").use { it.moveToFirst() && it.getString(0).also { photo = it } != null } }
        // the camera's original in the Pictures folder is removed once the photo is stored
        assertFalse(original.exists())

        again.mBinding.appBar.saveButton.performClick()
        idleUntil { db.query("SELECT COUNT(*) FROM meeting WHERE ready_to_send = 1").use { it.moveToFirst() && it.getInt(0) == 1 } }
        TestListenableWorkerBuilder<MeetingsSyncWorker>(app).setWorkerFactory(app.workerFactory).build().startWork().get()
        val url = db.query("SELECT photo_upload_url FROM meeting_photo").use { it.moveToFirst(); it.getString(0) }
        val sent = backend.received("meetings")
        assertTrue(sent.toString(), sent.size == 1 && sent[0].contains(url))
        // the upload holds the stored photo, the camera's 6 x 4 picture
        val bytes = app.contentResolver.openInputStream(Uri.parse(photo))!!.use { it.readBytes() }
        assertEquals(6, BitmapFactory.decodeByteArray(bytes, 0, bytes.size).width)
        assertTrue(String(URL(url).readBytes(), Charsets.ISO_8859_1).contains(String(bytes, Charsets.ISO_8859_1)))
        detail.pause().stop().destroy()
    }

    /** A meeting reopened from the list shows its date, its time and the type picked for it. */
    @Test
    fun reopenedMeetingShowsItsDateTimeAndType() {
        val date = newMeetingOnTopic {}.meeting!!.date
        detail.pause().stop().destroy()
        val rows = list.findViewById<RecyclerView>(R.id.recycler_view)
        val row = { (0 until rows.childCount).map { rows.getChildViewHolder(rows.getChildAt(it)) }.firstOrNull { it is app.meetings.ui.MeetingSelectionViewHolder } }
        idleUntil { rows.measure(0, 0); rows.layout(0, 0, 1080, 1920); row() != null }
        row()!!.itemView.performClick()
        val again = com.solbetor.hcssmobile.start(shadowOf(list).nextStartedActivity) as MeetingDetailActivity
        val fields = again.mBinding.contentArea
        idleUntil { fields.container.text.toString() == "Toolbox" }
        assertEquals("Toolbox", fields.container.text.toString())
        assertEquals(date, fields.datePicker.text.toString())
        assertTrue(fields.timePicker.text.matches(Regex("\\d\\d:\\d\\d")))
    }

    /** A new meeting's job field shows the job it is held on, as the field's list labels it. */
    @Test
    fun newMeetingShowsItsJob() {
        val account = SignIn.signIn(app, "crew@example.com")
        // a first unit and two of its jobs, synced before; the user works on a job of the second
        db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        val south = db.insert("BusinessUnit", 0, ContentValues().apply { put("Code", "SOUTH"); put("Description", "SOUTH"); put("IsActive", 1); put("MasterGuid", "bu-0") })
        for (n in 0..1) db.insert("Job", 0, ContentValues().apply { put("BusinessUnitID", south); put("Code", "9$n"); put("Description", "Old Rd $n"); put("Guid", "hj-0$n"); put("MasterGuid", "j-0$n") })
        OnJob.choose(app, account, backend)
        val list = openTile("safetymeeting") as MeetingSelectionActivity
        val job = addMeeting(list).mBinding.contentArea.jobInput
        idleUntil { job.text.toString() == "100 - Main St" }
        assertEquals("100 - Main St", job.text.toString())
    }

    /** The topic field's dialog lists the synced type's topic groups and subjects, each row one line high, all at once; two subjects ticked, the meeting screen's topic count reads 2 and its list shows both. */
    @Test
    fun topicDialogShowsEachTopicOnOneLineAndTheCountFollowsTheTicks() {
        val account = SignIn.signIn(app, "crew@example.com")
        // a first unit and its job, synced before; the user works in the second
        db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        val south = db.insert("BusinessUnit", 0, ContentValues().apply { put("Code", "SOUTH"); put("Description", "SOUTH"); put("IsActive", 1); put("MasterGuid", "bu-0") })
        db.insert("Job", 0, ContentValues().apply { put("BusinessUnitID", south); put("Code", "90"); put("Description", "Old Rd"); put("Guid", "hj-0"); put("MasterGuid", "j-0") })
        OnJob.choose(app, account, backend)
        val setup = { type: String, guid: String, parent: String, name: String ->
            """{"DataType":"$type","Guid":"$guid","ParentGuid":"$parent","Name":"$name","AttachmentUrl":"","ThumbnailUrl":"","Duration":"15","IsActive":1}""" }
        backend.load("meetings/setup?businessUnit=NORTH", "[" + listOf(setup("MeetingType", "type-1", "", "Toolbox talk"),
            setup("MeetingTopic", "g-1", "type-1", "Electrical"), setup("MeetingSubject", "tp-1", "g-1", "Cord inspection"),
            setup("MeetingSubject", "tp-2", "g-1", "GFCI"), setup("MeetingTopic", "g-2", "type-1", "Lifting"),
            setup("MeetingSubject", "tp-3", "g-2", "Rigging"), setup("MeetingSubject", "tp-4", "g-2", "Signals"),
            setup("MeetingSubject", "tp-5", "g-2", "Tag lines")).joinToString() + "]")
        val list = openTile("safetymeeting") as MeetingSelectionActivity
        TestListenableWorkerBuilder<MeetingsSyncWorker>(app).setWorkerFactory(app.workerFactory).build().startWork().get()
        val screen = addMeeting(list)
        pickFirstType(screen)

        screen.mBinding.contentArea.sideMenu.performClick()
        idleUntil { screen.supportFragmentManager.findFragmentByTag("tag_topic_dialog") != null }
        val dialog = (screen.supportFragmentManager.findFragmentByTag("tag_topic_dialog") as DialogFragment).dialog as AlertDialog
        val rows = dialog.findViewById<RecyclerView>(R.id.recycler_view)!!
        // laid out by the dialog's own window: the two groups and five subjects at once, none taller than two header lines
        idleUntil { rows.childCount == 7 }
        assertEquals(7, rows.childCount)
        val line = rows.getChildAt(0).height
        assertEquals(listOf("Electrical", "Cord inspection", "GFCI", "Lifting", "Rigging", "Signals", "Tag lines"),
            (0 until 7).map { ((rows.getChildAt(it).findViewById<View>(R.id.check_box) ?: rows.getChildAt(it)) as TextView).text.toString() })
        assertTrue((0 until 7).map { rows.getChildAt(it).height }.toString(), (0 until 7).all { rows.getChildAt(it).height in 1 until 2 * line })
        for (row in listOf(1, 4)) {
            val box = rows.getChildAt(row).findViewById<CompoundButton>(R.id.check_box)
            box.performClick()
            idleUntil { box.isChecked }
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // the meeting screen counts the two topics and lists both at once
        val topics = screen.mBinding.contentArea.topicList
        idleUntil { screen.mBinding.contentArea.topicCount.text.toString() == app.getString(R.string.meeting_topic_count, 2) && topics.childCount == 2 }
        assertEquals(app.getString(R.string.meeting_topic_count, 2), screen.mBinding.contentArea.topicCount.text.toString())
        assertEquals(2, topics.childCount)
    }

    /** Signs in, adds a meeting on the meetings tile's list (after [seed] writes to the database) and picks its type and the topic Shoring. */
    private fun newMeetingOnTopic(seed: (SupportSQLiteDatabase) -> Unit): MeetingDetailActivity {
        val account = SignIn.signIn(app, "crew@example.com")
        OnJob.choose(app, account)
        // a meeting type as the meetings sync stores it; the employee in the company's library
        db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
        db.execSQL("UPDATE employee SET is_library = 1, guid = 'emp-1'")
        db.execSQL("INSERT INTO meeting_type (guid, name, business_unit_id, is_active, is_free, is_training) SELECT 'type-1', 'Toolbox', ID, 1, 0, 0 FROM BusinessUnit")
        db.execSQL("INSERT INTO meeting_topic_group (guid, business_unit_id, meeting_type_guid, name, is_active, is_free) SELECT 'g-1', ID, 'type-1', 'Trenching', 1, 0 FROM BusinessUnit")
        db.execSQL("INSERT INTO meeting_topic (guid, business_unit_id, topic_group_guid, name, description, is_active, is_free) SELECT 'tp-1', ID, 'g-1', 'Shoring', '', 1, 0 FROM BusinessUnit")
        seed(db)
        app.getSharedPreferences(Network.PREFERENCES_NAME, 0).edit().putString(Network.KEY_BASE_URL, backend.baseUrl()).commit()

        list = openTile("safetymeeting") as MeetingSelectionActivity
        val screen = addMeeting(list)
        pickFirstType(screen)
        screen.mBinding.contentArea.sideMenu.performClick()
        tickFirstRow(screen, "tag_topic_dialog", R.id.recycler_view, 1)
        return screen
    }

    /** The list's add button tapped and the date picker's OK: the meeting screen it opens, under [detail]. */
    private fun addMeeting(list: MeetingSelectionActivity): MeetingDetailActivity {
        list.findViewById<View>(R.id.fab).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var opened: Intent? = null
        idleUntil { shadowOf(list).nextStartedActivity?.also { opened = it } != null }
        detail = Robolectric.buildActivity(MeetingDetailActivity::class.java, opened).setup()
        return detail.get()
    }

    /** Once the new meeting is loaded, the type field's first type picked from its drop-down (type-1). */
    private fun pickFirstType(screen: MeetingDetailActivity) {
        idleUntil { screen.meeting != null && screen.mBinding.appBar.saveButton.visibility == View.VISIBLE }
        val type = screen.mBinding.contentArea.container
        type.showDropDown()
        idleUntil { type.adapter.count > 0 }
        type.listSelection = 0
        type.performCompletion()
        idleUntil { screen.meeting?.meetingTypeGuid == "type-1" }
    }

    /** Ticks the row at [row] of the list in the dialog shown under [tag], once its rows are in. */
    private fun tickFirstRow(screen: MeetingDetailActivity, tag: String, list: Int, row: Int) {
        idleUntil { screen.supportFragmentManager.findFragmentByTag(tag) != null }
        val rows = (screen.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!.findViewById<RecyclerView>(list)
        idleUntil { rows.measure(0, 0); rows.layout(0, 0, 400, 800); rows.childCount > row }
        val box = rows.getChildAt(row).findViewById<View>(R.id.check_box) ?: rows.getChildAt(row)
        box.performClick()
        idleUntil { (box as CompoundButton).isChecked }
    }
}
