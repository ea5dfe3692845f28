package com.solbetor.hcssmobile.photo

import android.app.Activity
import android.content.ClipData
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import app.ui.graphics.PathHolder
import backend.BackendServer
import com.google.gson.Gson
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.OnJob
import com.solbetor.hcssmobile.PHONE
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.SyncedJob
import com.solbetor.hcssmobile.boundsInWindow
import com.solbetor.hcssmobile.diary.work.DiarySyncWorker
import com.solbetor.hcssmobile.idleUntil
import com.solbetor.hcssmobile.layOut
import com.solbetor.hcssmobile.openTile
import com.solbetor.hcssmobile.photo.work.PhotoSyncWorker
import com.solbetor.hcssmobile.shown
import com.solbetor.hcssmobile.tap
import injection.DependencyInjector
import java.io.File
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.joda.time.LocalDate
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import photo.detail.PhotoDetailViewHolder

@RunWith(AppTestRunner::class)
class PhotoActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** A photo picked from the gallery and saved is marked ready to send; the photo sync posts it. */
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
     * On a phone: on job 8820 (row 3) of the user's unit WEST (row 2), whose note-index phrases the diary
     * sync stored, two photos picked on the photo tile; a tap on the second's thumbnail shows its page, whose
     * paint tools show their words clear of the note sheet and whose note picker offers them; two picked one
     * after the other join the typed note in the field, the stored note and the post. Back shows the grid again,
     * a tap on the first shows its own page, without that note, and the app bar's home button the grid again.
     */
    @Test
    @Config(qualifiers = PHONE)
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
            val picked = (1..2).map { Uri.fromFile(File(app.cacheDir, "picked$it.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }) }

            val photos = pickTwo(picked)
            val root = photos.window.decorView
            val grid = photos.selectionFragment!!.binding!!.recyclerView
            fun tapThumbnail(at: Int): PhotoDetailViewHolder {
                val page = showPage(photos, at)
                assertEquals(grid.adapter!!.getItemId(at), page.selectedPhoto!!.id)
                assertEquals(LocalDate.parse(page.selectedPhoto!!.date).toString("MM/dd/yyyy"), photos.supportActionBar!!.title.toString())
                return page
            }
            val second = grid.adapter!!.getItemId(2)
            val page = tapThumbnail(2).itemView
            // the paint tools show the word of what they do (not what their ids name), clear of the note sheet
            assertEquals(listOf("Clear", "Save", "Undo"), listOf(R.id.photo_detail_undo, R.id.photo_detail_color, R.id.photo_detail_clear).map { page.findViewById<android.widget.ImageButton>(it).takeIf { b -> b.drawable != null }?.contentDescription?.toString() })
            assertFalse(Rect.intersects(page.findViewById<android.view.View>(R.id.photo_detail_tools).boundsInWindow(), page.findViewById<android.view.View>(R.id.photo_detail_sheet).boundsInWindow()))
            val note = page.findViewById<android.widget.EditText>(R.id.photo_detail_notes).apply { setText("Crack by the north wall") }
            // Compose's apply loop runs only in a run's first test (AppTestRunner), so the page's
            // composition, drawn now that the page shows, is brought up to date by hand
            fun settle() = repeat(5) {
                Snapshot.sendApplyNotifications(); compose.mainClock.advanceTimeByFrame(); shadowOf(Looper.getMainLooper()).idle(); layOut(root)
            }
            // each pick closes the picker, so it is opened again for the second
            for (phrase in listOf("Rain", "Seepage observed")) {
                page.findViewById<android.view.View>(R.id.photo_detail_note_index_button).performClick()
                compose.waitUntil(10_000) {
                    settle()
                    compose.onAllNodesWithText("Weather").fetchSemanticsNodes().isNotEmpty()
                }
                compose.onNodeWithText(phrase).performClick()
                settle()
                assertFalse(ShadowDialog.getLatestDialog().isShowing)
            }
            val expected = "Crack by the north wall\nRain\nSeepage observed"
            assertEquals(expected, note.text.toString())
            photos.onBackPressedDispatcher.onBackPressed()
            idleUntil { layOut(root); grid.isShown }
            assertTrue(grid.isShown)
            assertEquals("Photos", photos.supportActionBar!!.title.toString())
            assertEquals("", tapThumbnail(1).itemView.findViewById<android.widget.EditText>(R.id.photo_detail_notes).text.toString())
            shadowOf(photos).clickMenuItem(android.R.id.home)
            idleUntil { layOut(root); grid.isShown }
            assertTrue(grid.isShown)
            shadowOf(photos).clickMenuItem(R.id.action_save)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idleUntil { photos.isFinishing }
            DependencyInjector.get(app).databaseManager().getWritableDatabase(account).query("SELECT notes FROM photo WHERE _id = $second")
                .use { it.moveToFirst(); assertEquals(expected, it.getString(0)) }
            TestListenableWorkerBuilder<PhotoSyncWorker>(app).setWorkerFactory(app.workerFactory).build().startWork().get()
            assertEquals(1, backend.received("events/picture").count { it.contains(Gson().toJson(expected)) })
        } finally {
            backend.stop()
        }
    }

    /**
     * On a phone: two photos picked on the photo tile, a tap on the first thumbnail shows its page. A sideways
     * stroke and a downward one, made by a finger on the photo, both draw (the pager doesn't take the sideways one);
     * a third is undone. Save writes the two into the annotated copy and takes them off the page, so a fourth
     * stroke saved after adds only itself to the copy.
     */
    @Test
    @Config(qualifiers = PHONE)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun strokesDrawInEveryDirectionAndSaveOnceIntoTheAnnotatedCopy() {
        val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val backend = BackendServer.start()
        // Robolectric's native graphics look java.nio's buffer classes up at their first use; made on an image
        // loader's thread (the dashboard's), the look-up fails and aborts the run, so the first use is made here
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))
        try {
            SyncedJob.choose(app, SignIn.signIn(app), backend)
            val picked = (1..2).map { n -> Uri.fromFile(File(app.cacheDir, "white$n.jpg").apply {
                outputStream().use { Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            }) }
            val photos = pickTwo(picked)
            val root = photos.window.decorView
            val page = showPage(photos, 1)
            val paint = page.paintView
            // where the photo (fitted in the paint view) shows in the window; a finger moves over it in steps
            val bounds = paint.boundsInWindow()
            val shownHeight = bounds.width() * 0.75f
            val top = bounds.top + (bounds.height() - shownHeight) / 2
            fun stroke(x0: Float, y0: Float, x1: Float, y1: Float) {
                val down = SystemClock.uptimeMillis()
                for (i in 0..10) {
                    val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
                    root.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16L, action,
                        bounds.left + x0 + (x1 - x0) * i / 10, top + (y0 + (y1 - y0) * i / 10) * shownHeight, 0))
                }
                shadowOf(Looper.getMainLooper()).idle()
            }
            fun RectF.of(holder: PathHolder) = apply { holder.path.computeBounds(this, true) }
            stroke(120f, 0.3f, 1083f, 0.3f)
            stroke(0.6f * bounds.width(), 0.4f, 0.6f * bounds.width(), 0.9f)
            stroke(120f, 0.7f, 1083f, 0.7f)
            assertTrue(RectF().of(paint.pathList[0]).width() > 800)
            assertTrue(RectF().of(paint.pathList[1]).height() > 0.4f * shownHeight)
            tap(root, page.itemView.findViewById(R.id.photo_detail_clear))
            assertEquals(2, paint.pathList.size)
            // the copy's dark pixels (the strokes are black on the white photo)
            fun save(): Set<Int> {
                tap(root, page.itemView.findViewById(R.id.photo_detail_color))
                idleUntil { paint.pathList.isEmpty() }
                assertEquals(listOf<PathHolder>(), paint.pathList)
                val copy = app.contentResolver.openInputStream(Uri.parse(page.selectedPhoto!!.contentUriAnnotations)).use { BitmapFactory.decodeStream(it) }
                val pixels = IntArray(1600 * 1200).also { copy.getPixels(it, 0, 1600, 0, 0, 1600, 1200) }
                return pixels.indices.filter { Color.red(pixels[it]) < 128 }.toSet()
            }
            val first = save()
            // the sideways stroke along row 360, the downward one down column 960; the undone one's row 840 stays white
            assertTrue(listOf(800 + 360 * 1600, 960 + 700 * 1600).all { it in first })
            assertFalse(800 + 840 * 1600 in first)
            stroke(120f, 0.7f, 1083f, 0.7f)
            val added = save() - first
            assertTrue(800 + 840 * 1600 in added)
            assertTrue(added.all { it / 1600 in 820..860 })
        } finally {
            backend.stop()
        }
    }

    /**
     * On a phone: a photo picked on the photo tile and saved waits to be sent. On the tile again, nine more picked;
     * the saved photo's page and then the next photos' pages shown one after the other (the pager keeps seven pages
     * aside), until the page that showed the saved photo shows another one. The photo sync then sends the saved
     * photo: that page's label never reads Sent.
     */
    @Test
    @Config(qualifiers = PHONE)
    fun aPageShowingAnotherPhotoDoesNotTakeTheFirstOnesSendState() {
        val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val backend = BackendServer.start()
        try {
            val account = SignIn.signIn(app)
            OnJob.choose(app, account, backend)
            val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
            val first = openTile("photo") as PhotoActivity
            first.selectionFragment!!.binding!!.secondFab.performClick()
            shadowOf(first).receiveResult(shadowOf(first).nextStartedActivityForResult.intent, Activity.RESULT_OK,
                Intent().setData(Uri.fromFile(File(app.cacheDir, "saved.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) })))
            idleUntil { first.photoItems?.size == 1 }
            val saved = first.photoItems!![0].id!!
            shadowOf(first).clickMenuItem(R.id.action_save)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idleUntil { first.isFinishing }

            val photos = openTile("photo") as PhotoActivity
            photos.selectionFragment!!.binding!!.secondFab.performClick()
            val picked = (1..9).map { Uri.fromFile(File(app.cacheDir, "picked$it.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }) }
            shadowOf(photos).receiveResult(shadowOf(photos).nextStartedActivityForResult.intent, Activity.RESULT_OK,
                Intent().apply { clipData = ClipData.newRawUri(null, picked[0]).apply { picked.drop(1).forEach { addItem(ClipData.Item(it)) } } })
            idleUntil { photos.photoItems?.size == 10 }
            val root = photos.window.decorView
            val grid = photos.selectionFragment!!.binding!!.recyclerView
            val label = { status: Int -> app.getString(R.string.s_parens_format, app.getString(status)) }
            val page = showPage(photos, 1)
            assertEquals(saved, page.selectedPhoto!!.id)
            idleUntil { page.dateLabel.text.toString() == label(R.string.transmission_header_pending) }
            assertEquals(label(R.string.transmission_header_pending), page.dateLabel.text.toString())
            var at = 1
            var shownPage = page
            while (page.selectedPhoto!!.id == saved && at < 10) {
                photos.onBackPressedDispatcher.onBackPressed()
                idleUntil { layOut(root); grid.isShown }
                shownPage = showPage(photos, ++at)
            }
            assertSame("after page $at", page, shownPage)
            val other = page.selectedPhoto!!.id
            assertTrue(other != saved)
            // every label the page shows from here on
            val labels = mutableListOf(page.dateLabel.text.toString())
            page.dateLabel.addTextChangedListener(object : android.text.TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: android.text.Editable?) { labels += s.toString() }
            })

            TestListenableWorkerBuilder<PhotoSyncWorker>(app).setWorkerFactory(app.workerFactory).build().startWork().get()
            db.query("SELECT transmission_status FROM transmission WHERE associated_id = $saved").use { it.moveToFirst(); assertEquals("SUCCESSFUL", it.getString(0)) }
            idleUntil { label(R.string.sent) in labels }
            assertEquals(other, page.selectedPhoto!!.id)
            assertFalse(labels.toString(), label(R.string.sent) in labels)
        } finally {
            backend.stop()
        }
    }

    /** The photo tile opened and the gallery's pick of two photos taken in: the photo screen, listing both. */
    private fun pickTwo(picked: List<Uri>): PhotoActivity {
        val photos = openTile("photo") as PhotoActivity
        photos.selectionFragment!!.binding!!.secondFab.performClick()
        shadowOf(photos).receiveResult(shadowOf(photos).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().apply { clipData = ClipData.newRawUri(null, picked[0]).apply { addItem(ClipData.Item(picked[1])) } })
        idleUntil { photos.photoItems?.size == 2 }
        return photos
    }

    /** The grid holds its date header, then the thumbnails: a finger's tap on the one [at] and the page that shows on screen. */
    private fun showPage(photos: PhotoActivity, at: Int): PhotoDetailViewHolder {
        val root = photos.window.decorView
        layOut(root)
        tap(root, photos.selectionFragment!!.binding!!.recyclerView.findViewHolderForAdapterPosition(at)!!.itemView.findViewById(R.id.thumbnail))
        idleUntil { layOut(root); photos.swipeFragment!!.isVisible }
        val pages = photos.swipeFragment!!.binding!!.photoList
        return pages.getChildViewHolder((0 until pages.childCount).map { pages.getChildAt(it) }.single { !shown(it).isEmpty }) as PhotoDetailViewHolder
    }
}
