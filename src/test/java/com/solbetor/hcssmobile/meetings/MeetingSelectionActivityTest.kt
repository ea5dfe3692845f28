package com.solbetor.hcssmobile.meetings

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import backend.BackendServer
import app.meetings.ui.MeetingSelectionViewHolder
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.OnJob
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.idleUntil
import com.solbetor.hcssmobile.meetings.detail.MeetingDetailActivity
import com.solbetor.hcssmobile.meetings.work.MeetingsSyncWorker
import com.solbetor.hcssmobile.openTile
import com.solbetor.hcssmobile.start
import com.solbetor.hcssmobile.safety.startSignedIn
import injection.DependencyInjector
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.Assert.assertFalse
import com.solbetor.hcssmobile.boundsInWindow
import com.solbetor.hcssmobile.laidOutAtPhoneSize
import org.robolectric.annotation.Config
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The meetings tile's list; its add button asks for the meeting's date. */
@RunWith(AppTestRunner::class)
class MeetingSelectionActivityTest {

    @Test
    fun addButtonOpensTheDatePicker() {
        val activity = startSignedIn(MeetingSelectionActivity::class.java)

        activity.findViewById<View>(R.id.fab).performClick()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is DatePickerDialog && dialog.isShowing)
    }

    /** The list's sync downloads the unit's meeting types and topics and the week's scheduled meeting, which the list shows under its own type (not its topic group's) and opens. */
    @Test
    fun scheduledMeetingIsListedAndOpens() {
        val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
        val backend = BackendServer.start()
        try {
            val account = SignIn.signIn(app, "crew@example.com")
            OnJob.choose(app, account, backend)
            // each setup row as the backend writes it, every field present
            val setup = { type: String, guid: String, parent: String, name: String ->
                """{"DataType":"$type","Guid":"$guid","ParentGuid":"$parent","Name":"$name","AttachmentUrl":"","ThumbnailUrl":"","Duration":"15","IsActive":1}""" }
            // the scheduled meeting is a Weekly safety one; its subtopic's group belongs to Tailgate talk
            backend.load("meetings/setup?businessUnit=NORTH", "[" + listOf(setup("MeetingType", "type-1", "", "Weekly safety"),
                setup("MeetingType", "type-2", "", "Tailgate talk"), setup("MeetingTopic", "g-1", "type-2", "Trenching"),
                setup("MeetingSubject", "tp-1", "g-1", "Shoring")).joinToString() + "]")
            val today = LocalDate.now()
            backend.load("schedule/meetings?businessUnit=bu-1&employee=m-1&from=$today&to=${today.plusDays(6)}",
                """[{"EventGUID":"ev-1","MeetingTypeGUID":"type-1","MeetingTypeName":"Weekly safety","EventDate":"$today","JobGUID":"","EventScope":4,
                "Title":"","Note":"","Attachments":[],"Subtopics":[{"ID":"s-1","Name":"Shoring","TopicID":"tp-1"}]}]""")

            val list = openTile("safetymeeting") as MeetingSelectionActivity
            assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("meeting_periodic_sync").get().size)
            val sync = TestListenableWorkerBuilder<MeetingsSyncWorker>(app).setWorkerFactory(app.workerFactory).build()
            assertEquals(ListenableWorker.Result.success(), sync.startWork().get())

            val rows = list.findViewById<RecyclerView>(R.id.recycler_view)
            val row = { (0 until rows.childCount).map { rows.getChildViewHolder(rows.getChildAt(it)) }.firstOrNull { it is MeetingSelectionViewHolder } }
            idleUntil { rows.measure(0, 0); rows.layout(0, 0, 1080, 1920); row() != null }
            (row() as MeetingSelectionViewHolder).apply {
                assertEquals("Weekly safety", titleView.text)
                assertEquals(list.getString(R.string.meeting_location_scheduled), locationView.text)
            }
            row()!!.itemView.performClick()
            val meeting = start(shadowOf(list).nextStartedActivity) as MeetingDetailActivity
            idleUntil { meeting.meeting != null }
            assertEquals("ev-1", meeting.meeting!!.scheduleGuid)
            // its topic, found among the downloaded ones
            DependencyInjector.get(app).databaseManager().getWritableDatabase(account).query("SELECT * FROM meeting_topic_selected WHERE topic_guid = 'tp-1'").use { assertEquals(1, it.count) }
        } finally {
            backend.stop()
        }
    }

    /**
     * A meeting added today and held with Save shows Pending on its row; two meetings then added in the next week
     * move the list to that week, and the row that showed the held meeting shows one of them. The meetings sync
     * sends the held meeting, which leaves that row as it was.
     */
    @Test
    fun aRowShowingAnotherMeetingDoesNotTakeTheFirstOnesSendingState() {
        val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
        // the syncs run only when the test runs them
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val backend = BackendServer.start()
        try {
            val account = SignIn.signIn(app, "crew@example.com")
            OnJob.choose(app, account, backend)
            backend.load("meetings/setup?businessUnit=NORTH", """[{"DataType":"MeetingType","Guid":"type-1","ParentGuid":"","Name":"Weekly safety","AttachmentUrl":"","ThumbnailUrl":"","Duration":"15","IsActive":1}]""")
            val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
            val list = openTile("safetymeeting") as MeetingSelectionActivity
            TestListenableWorkerBuilder<MeetingsSyncWorker>(app).setWorkerFactory(app.workerFactory).build().startWork().get()
            // the add button and the date picker's OK, on [date]: the meeting screen it opens
            fun addMeeting(date: LocalDate): MeetingDetailActivity {
                list.findViewById<View>(R.id.fab).performClick()
                (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(date.year, date.monthOfYear - 1, date.dayOfMonth) }
                    .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                var opened: Intent? = null
                idleUntil { shadowOf(list).nextStartedActivity?.also { opened = it } != null }
                return start(opened!!) as MeetingDetailActivity
            }
            val held = addMeeting(LocalDate.now())
            idleUntil { held.meeting != null && held.mBinding.appBar.saveButton.visibility == View.VISIBLE }
            held.mBinding.contentArea.container.apply { showDropDown(); idleUntil { adapter.count > 0 }; listSelection = 0; performCompletion() }
            idleUntil { held.meeting?.meetingTypeGuid == "type-1" }
            held.mBinding.appBar.saveButton.performClick()
            idleUntil { db.query("SELECT (SELECT COUNT(*) FROM meeting WHERE ready_to_send = 1) * (SELECT COUNT(*) FROM transmission WHERE transmission_status = 'PENDING')").use { it.moveToFirst() && it.getInt(0) == 1 } }

            val rows = list.findViewById<RecyclerView>(R.id.recycler_view)
            val row = { (0 until rows.childCount).map { rows.getChildViewHolder(rows.getChildAt(it)) }.firstOrNull { it is MeetingSelectionViewHolder } as MeetingSelectionViewHolder? }
            val pending = list.getString(R.string.transmission_header_pending)
            idleUntil { rows.measure(0, 0); rows.layout(0, 0, 1080, 1920); row()?.durationView?.text?.toString() == pending }
            val first = row()!!
            // a row that leaves the list goes straight to the shared pool, not the cache kept for its own meeting's return
            rows.setItemViewCacheSize(0)
            assertEquals(held.meeting!!.id, first.meetingSelection!!.id)
            val nextWeek = LocalDate.now().plusWeeks(1)
            fun shownInNextWeek(rowCount: Int) = (0 until rows.childCount).map { rows.getChildViewHolder(rows.getChildAt(it)) }
                .count { it is MeetingSelectionViewHolder && it.meetingSelection?.date == nextWeek.toString() } == rowCount
            // The row that showed the held meeting shows the first new one, or, where the list's first showing of that
            // week took a new row, the second.
            for (rowCount in 1..2) {
                addMeeting(nextWeek)
                // time passes, so a row that leaves the list ends its animation
                idleUntil { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); rows.measure(0, 0); rows.layout(0, 0, 1080, 1920); shownInNextWeek(rowCount) }
            }
            assertSame(rows, first.itemView.parent)
            assertEquals(nextWeek.toString(), first.meetingSelection!!.date)
            val shown = first.durationView.text.toString()
            db.query("SELECT transmission_status FROM transmission").use { it.moveToFirst(); assertEquals("PENDING", it.getString(0)) }

            TestListenableWorkerBuilder<MeetingsSyncWorker>(app).setWorkerFactory(app.workerFactory).build().startWork().get()
            db.query("SELECT transmission_status FROM transmission").use { it.moveToFirst(); assertEquals("SUCCESSFUL", it.getString(0)) }
            idleUntil { rows.measure(0, 0); rows.layout(0, 0, 1080, 1920); first.durationView.text.toString() != shown }
            assertEquals(nextWeek.toString(), first.meetingSelection!!.date)
            assertEquals(shown, first.durationView.text.toString())
        } finally {
            backend.stop()
        }
    }

    /** At phone size: the week's list lies under the date, and the add button stands off its rows. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun listLiesUnderTheDateWithTheAddButtonOffItsRows() {
        val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
        OnJob.choose(app, SignIn.signIn(app, "crew@example.com"))
        val activity = openTile("safetymeeting") as MeetingSelectionActivity
        val rows = activity.findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil { activity.laidOutAtPhoneSize(); rows.childCount > 0 }
        val date = activity.findViewById<View>(R.id.date_view).boundsInWindow()
        assertTrue("$date ${rows.boundsInWindow()}", date.bottom <= rows.boundsInWindow().top)
        val add = activity.findViewById<View>(R.id.fab).boundsInWindow()
        (0 until rows.childCount).forEach { assertFalse(android.graphics.Rect.intersects(add, rows.getChildAt(it).boundsInWindow())) }
    }
}
