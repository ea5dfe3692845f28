package com.solbetor.hcssmobile.photo

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import backend.BackendServer
import com.google.gson.Gson
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.OnJob
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.SyncedJob
import com.solbetor.hcssmobile.diary.work.DiarySyncWorker
import com.solbetor.hcssmobile.idleUntil
import com.solbetor.hcssmobile.openTile
import com.solbetor.hcssmobile.photo.work.PhotoSyncWorker
import injection.DependencyInjector
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import photo.detail.PhotoDetailViewHolder

@RunWith(AppTestRunner::class)
class PhotoActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** E2: a photo picked from the gallery and saved is marked ready to send; the photo sync posts it. */
    @Test
    fun savedPhotoIsPostedByThePhotoSync() {
        val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val backend = BackendServer.start()
        try {
            val account = SignIn.signIn(app)
            OnJob.choose(app, account, backend)
            val picked = File(app.cacheDir, "picked.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }

            val photos = openTile("photo") as PhotoActivity
            // the app bar names the screen, not the app
            assertEquals("Photos", photos.supportActionBar!!.title.toString())
            photos.selectionFragment!!.binding!!.secondFab.performClick()
            val shadow = shadowOf(photos)
            shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
            idleUntil { photos.photoItems?.size == 1 }
            shadow.clickMenuItem(R.id.action_save)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
            idleUntil { photos.isFinishing }
            db.query("SELECT ready_to_send FROM photo").use { it.moveToFirst(); assertEquals(1, it.getInt(0)) }

            TestListenableWorkerBuilder<PhotoSyncWorker>(app).setWorkerFactory(app.workerFactory).build().startWork().get()
            assertEquals(1, backend.received("events/picture").size)
        } finally {
            backend.stop()
        }
    }

    /**
     * E2: on job 8820 (row 3) of the user's unit WEST (row 2), whose note-index phrases the diary
     * sync stored, a photo picked on the photo tile shows its page, whose note picker offers them;
     * two picked one after the other join the typed note in the field, the stored note and the post.
     */
    @Test
    fun notePickerOffersTheUnitsPhrasesAndPicksJoinTheNote() {
        val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val backend = BackendServer.start()
        try {
            val account = SignIn.signIn(app)
            SyncedJob.choose(app, account, backend)
            backend.load("diary/categories?businessUnit=WEST", """[{"ID":"h-1","Code":"WX","Description":"Weather","Type":"QuickPhrase",
                "SortOrder":1,"IsDeleted":false,"Children":[{"ID":"p-1","Code":"RN","Description":"Rain","Type":"QuickPhrase","SortOrder":1,"IsDeleted":false},
                {"ID":"p-2","Code":"SP","Description":"Seepage observed","Type":"QuickPhrase","SortOrder":2,"IsDeleted":false}]}]""")
            TestListenableWorkerBuilder<DiarySyncWorker>(app).setWorkerFactory(app.workerFactory).build().startWork().get()
            val picked = File(app.cacheDir, "picked.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }

            val photos = openTile("photo") as PhotoActivity
            photos.selectionFragment!!.binding!!.secondFab.performClick()
            shadowOf(photos).receiveResult(shadowOf(photos).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
            idleUntil { photos.photoItems?.size == 1 }
            val pages = photos.swipeFragment!!.binding!!.photoList
            pages.measure(0, 0); pages.layout(0, 0, 1080, 1920)
            idleUntil { pages.findViewHolderForAdapterPosition(0) != null }
            val page = (pages.findViewHolderForAdapterPosition(0) as PhotoDetailViewHolder).itemView
            val note = page.findViewById<android.widget.EditText>(R.id.photo_detail_notes).apply { setText("Crack by the north wall") }
            // each pick closes the picker, so it is opened again for the second
            for (phrase in listOf("Rain", "Seepage observed")) {
                page.findViewById<android.view.View>(R.id.photo_detail_note_index_button).performClick()
                compose.waitUntil(10_000) {
                    Snapshot.sendApplyNotifications()
                    compose.onAllNodesWithText("Weather").fetchSemanticsNodes().isNotEmpty()
                }
                compose.onNodeWithText(phrase).performClick()
            }
            compose.waitForIdle()
            val expected = "Crack by the north wall\nRain\nSeepage observed"
            assertEquals(expected, note.text.toString())
            shadowOf(photos).clickMenuItem(R.id.action_save)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idleUntil { photos.isFinishing }
            DependencyInjector.get(app).databaseManager().getWritableDatabase(account).query("SELECT notes FROM photo")
                .use { it.moveToFirst(); assertEquals(expected, it.getString(0)) }
            TestListenableWorkerBuilder<PhotoSyncWorker>(app).setWorkerFactory(app.workerFactory).build().startWork().get()
            assertTrue(backend.received("events/picture").single().contains(Gson().toJson(expected)))
        } finally {
            backend.stop()
        }
    }
}
