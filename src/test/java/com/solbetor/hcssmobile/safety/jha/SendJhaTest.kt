/*
 * Tests the JHA send path from the summary tab under Robolectric. The first test adds a drawn
 * signature and a signer's name, taps Send and confirms, then checks that unique work
 * safety_expedited_sync was enqueued. It runs SafetySyncWorker directly and inspects the body
 * posted to safetymobile/jha. summarySent builds a new JHA, opens the tab at index 5 and taps
 * Send, returning the controller so the other two tests can recreate the activity and find their
 * dialog fragments again. Each instance starts its own backend and stops it in tearDown.
 */
package com.solbetor.hcssmobile.safety.jha

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.MotionEvent
import android.widget.Button
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import backend.BackendServer
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.OnJob
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.idleUntil
import com.solbetor.hcssmobile.safety.jha.selection.JhaSelectionActivity
import com.solbetor.hcssmobile.safety.startSignedIn
import com.solbetor.hcssmobile.safety.work.SafetySyncWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** A drawn signature is saved with its signer; the summary's Send asks, queues the JHA, and the safety sync posts it to the backend. */
@RunWith(AppTestRunner::class)
class SendJhaTest {
    private val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
    private val backend = BackendServer.start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun sendFromTheSummaryPostsTheJha() {
        OnJob.choose(app, SignIn.signIn(app, "crew@example.com"), backend)
        val list = startSignedIn(JhaSelectionActivity::class.java)
        list.binding.title.performClick()
        // Clicking the list's title starts CreateJha on a new record. The form is built from that
        // captured intent.
        val jha = Robolectric.buildActivity(CreateJha::class.java, shadowOf(list).nextStartedActivity).setup().get()
        val tabs = jha.findViewById<TabLayout>(R.id.tabsActivityCreateJha)
        // a signature: Add signature, its row's sign button, a stroke drawn and saved, the signer's name typed
        tabs.getTabAt(7)!!.view.performClick()
        // A tab's content appears only after the looper runs, so the test waits for each button
        // before clicking it.
        idleUntil { jha.findViewById<Button>(R.id.jhaSignatureAddButton) != null }
        jha.findViewById<Button>(R.id.jhaSignatureAddButton).performClick()
        idleUntil { jha.findViewById<Button>(R.id.sign_button) != null }
        jha.findViewById<Button>(R.id.sign_button).performClick()
        ShadowLooper.idleMainLooper()
        // The signature dialog is a fragment, found by its tag once the looper has committed it.
        val dialog = jha.supportFragmentManager.findFragmentByTag("signature_dialog_fragment_tag") as SignatureDialogFragment
        dialog.signatureView!!.apply {
            // Three events 10 ms apart, at x 20, 70 and 120 with y fixed at 50, make one stroke:
            // down, move, up.
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEachIndexed { i, action ->
                dispatchTouchEvent(MotionEvent.obtain(0, i * 10L, action, 20f + i * 50, 50f, 0))
            }
        }
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // The name is typed after the signature dialog closes and before the tab changes. The post
        // is later expected to carry it.
        jha.findViewById<EditText>(R.id.name_autocomplete_text_view).setText("Ann Signer")
        tabs.getTabAt(5)!!.view.performClick()
        ShadowLooper.idleMainLooper()

        // clickMenuItem reports whether the item was handled, so the assert fails if Send is
        // missing from the summary's menu.
        assertTrue(shadowOf(jha).clickMenuItem(R.id.jhaSummaryMenuItemSend))
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        // The confirmation is expected to enqueue exactly one unique work entry under this name.
        // The worker is then run by hand with the app's worker factory, not by WorkManager.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("safety_expedited_sync").get().size)
        val result = TestListenableWorkerBuilder<SafetySyncWorker>(app).setWorkerFactory(app.workerFactory).build().startWork().get()
        assertEquals(ListenableWorker.Result.success(), result)
        val sent = backend.received("safetymobile/jha")
        assertEquals(1, sent.size)
        // The body is the assert message, so a failure prints what was posted.
        assertTrue(sent[0], sent[0].contains("\"JobId\":\"j-1\"") && sent[0].contains("\"RecorderId\":\"m-1\""))
        // the signature goes as its uploaded PNG's link, beside the signer's name
        val link = Regex("\"(${backend.baseUrl()}files/\\d+)\"").find(sent[0])!!.groupValues[1]
        // The signature link is fetched back from the backend. Read as a string, its bytes must
        // contain PNG, which appears in the PNG file header.
        assertTrue(sent[0], sent[0].contains("Ann Signer") && String(java.net.URL(link).readBytes()).contains("PNG"))
    }

    /** A new JHA from the list, its summary tab opened and Send tapped. */
    private fun summarySent(): org.robolectric.android.controller.ActivityController<CreateJha> {
        OnJob.choose(app, SignIn.signIn(app, "crew@example.com"), backend)
        val list = startSignedIn(JhaSelectionActivity::class.java)
        list.binding.title.performClick()
        val jha = Robolectric.buildActivity(CreateJha::class.java, shadowOf(list).nextStartedActivity).setup()
        jha.get().findViewById<TabLayout>(R.id.tabsActivityCreateJha).getTabAt(5)!!.view.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(shadowOf(jha.get()).clickMenuItem(R.id.jhaSummaryMenuItemSend))
        ShadowLooper.idleMainLooper()
        return jha
    }

    /** The summary's send question is still asked after the phone is turned. */
    @Test
    fun sendQuestionOutlivesATurn() {
        val jha = summarySent()

        // recreate rebuilds the activity, and the dialog fragment is looked up on the new fragment
        // manager.
        jha.recreate()
        assertTrue(jha.get().supportFragmentManager.findFragmentByTag("sendJhaDialog") is SendJhaDialogFragment)
    }

    /** The offer to hold a safety meeting, shown once Send is confirmed, is shown again when the phone is turned. */
    @Test
    fun holdMeetingOfferOutlivesATurnOfThePhone() {
        val screen = summarySent()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming Send leaves a fragment tagged holdSafetyMeeting. After the recreate it must
        // be found again on the rebuilt manager.
        ShadowLooper.idleMainLooper()
        assertNotNull(screen.get().supportFragmentManager.findFragmentByTag("holdSafetyMeeting"))

        screen.recreate()
        ShadowLooper.idleMainLooper()
        assertNotNull(screen.get().supportFragmentManager.findFragmentByTag("holdSafetyMeeting"))
    }
}
