/*
 * Tests the JHA selection screen. newOpensTheJhaForm switches to the tab at index 1, checks that
 * the toolbar's search item is a SearchView, and checks that the title starts CreateJha.
 * sentListShowsASecondSentJha sends two new JHAs through the summary and SafetySyncWorker, opening
 * the make-from-sent dialog between the two sends. It checks that the dialog's list grows from one
 * row to two while the backend receives two posts. Both tests end by pausing, stopping and
 * destroying the screen.
 */
package com.solbetor.hcssmobile.safety.jha.selection

import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.safety.jha.CreateJha
import com.solbetor.hcssmobile.safety.buildSignedIn
import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.TestListenableWorkerBuilder
import backend.BackendServer
import com.google.android.material.tabs.TabLayout
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.OnJob
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.dialogs.SelectSentJhaDialog
import com.solbetor.hcssmobile.idleUntil
import com.solbetor.hcssmobile.safety.work.SafetySyncWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The JHA tile's list; its Sent tab opens with the list's search; "new" opens the JHA form on a new record. */
@RunWith(AppTestRunner::class)
class JhaSelectionActivityTest {

    @Test
    fun newOpensTheJhaForm() {
        val screen = buildSignedIn(JhaSelectionActivity::class.java)
        val activity = screen.get()
        // The binding's generic names are cast to the widgets the screen uses: third is the tab
        // bar, first the toolbar.
        val tabs = activity.binding.third as TabLayout
        tabs.getTabAt(1)!!.view.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, tabs.selectedTabPosition)
        assertTrue((activity.binding.first as Toolbar).menu.findItem(R.id.jha_menu_search).actionView is SearchView)

        activity.binding.title.performClick()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CreateJha::class.java.name, next.component?.className)
        // Left as the user leaves it: its tabs' loaders stop, so none reads the next test's JHAs
        // (the providers are the next test's) against this test's database.
        screen.pause().stop().destroy()
    }

    /** Each JHA made from the list and sent from its summary is posted by the safety sync; the make-from-sent list, open meanwhile, shows the second too. */
    @Test
    fun sentListShowsASecondSentJha() {
        val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
        // Started inside this test and stopped in finally, so the server is stopped even when an
        // assert fails.
        val backend = BackendServer.start()
        try {
            OnJob.choose(app, SignIn.signIn(app, "crew@example.com"), backend)
            val screen = buildSignedIn(JhaSelectionActivity::class.java)
            val list = screen.get()
            // Each call makes a new JHA from the list title and sends it from the tab at index 5.
            // It confirms, then runs the safety sync once, so each call adds one post.
            val sendOne = {
                list.binding.title.performClick()
                val jha = Robolectric.buildActivity(CreateJha::class.java, shadowOf(list).nextStartedActivity).setup().get()
                jha.findViewById<TabLayout>(R.id.tabsActivityCreateJha).getTabAt(5)!!.view.performClick()
                ShadowLooper.idleMainLooper()
                assertTrue(shadowOf(jha).clickMenuItem(R.id.jhaSummaryMenuItemSend))
                ShadowLooper.idleMainLooper()
                (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                ShadowLooper.idleMainLooper()
                TestListenableWorkerBuilder<SafetySyncWorker>(app).setWorkerFactory(app.workerFactory).build().startWork().get()
            }

            sendOne()
            // Polls until the list's sync menu item is visible before using the list's menu.
            idleUntil { list.syncMenuItem!!.isVisible }
            assertTrue(shadowOf(list).clickMenuItem(R.id.job_picker_menu_make_from_sent))
            idleUntil { list.supportFragmentManager.fragments.any { it is SelectSentJhaDialog } }
            // single fails unless exactly one SelectSentJhaDialog is attached.
            val dialog = list.supportFragmentManager.fragments.filterIsInstance<SelectSentJhaDialog>().single() as DialogFragment
            val sent = dialog.dialog!!.findViewById<RecyclerView>(R.id.list_view)
            // The dialog's list fills asynchronously. Polling first keeps the assert from racing
            // the load.
            idleUntil { sent.adapter!!.itemCount == 1 }
            assertEquals(1, sent.adapter!!.itemCount)

            // The dialog stays open during the second send. Its adapter is expected to pick up the
            // new sent JHA without being reopened.
            sendOne()
            idleUntil { sent.adapter!!.itemCount == 2 }
            assertEquals(2, backend.received("safetymobile/jha").size)
            assertEquals(2, sent.adapter!!.itemCount)
            // The screen is torn down before the backend stops in finally, as the first test does,
            // so its tabs' loaders end.
            screen.pause().stop().destroy()
        } finally {
            backend.stop()
        }
    }
}
