/*
 * Starts DeepLinkActivity with a VIEW intent for an hcss link, after SignIn has signed the app out
 * or in, and reads the next started activity from its shadow. Signed out, nothing starts until the
 * user taps. Then LauncherActivity receives the same link and the link screen finishes. Signed in,
 * each scheme opens its own screen at once.
 */
package com.solbetor.hcssmobile

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.solbetor.hcssmobile.forms.selection.FormSelectionActivity
import com.solbetor.hcssmobile.maintenance.MaintenanceSelectionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A hcss_* link from another app, signed out (tap, then log in with the link) and signed in. */
@RunWith(AppTestRunner::class)
class DeepLinkActivityTest {

    /**
     * setup() runs create, start and resume, so any routing the activity does in those has already
     * happened on return.
     */
    private fun open(link: String) = Robolectric.buildActivity(DeepLinkActivity::class.java,
        Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()

    @Test
    fun signedOutLinkWaitsForATapThenHandsTheLinkToTheLogin() {
        SignIn.signOut(ApplicationProvider.getApplicationContext())
        val activity = open("hcss_field://forms")
        // Signed out, the link screen starts nothing on its own and waits for the tap.
        assertNull(shadowOf(activity).nextStartedActivity)

        activity.binding.secondView.performClick()

        // The launcher must get the link as its data so the login can open it afterwards.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LauncherActivity::class.java.name, next.component?.className)
        assertEquals("hcss_field://forms", next.dataString)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun signedInLinkOpensItsScreen() {
        SignIn.signIn(ApplicationProvider.getApplicationContext())
        val link = open("hcss_field://forms")
        val forms = shadowOf(link).nextStartedActivity
        assertEquals(FormSelectionActivity::class.java.name, forms.component?.className)
        // The flags must equal FLAG_ACTIVITY_CLEAR_TOP exactly, so no other flag is set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, forms.flags)
        // closed once routed, so back from the screen it opened leaves the link's screen behind
        assertTrue(link.isFinishing)
        // A second scheme, with an empty path, routes to the maintenance selection screen.
        val maintenance = shadowOf(open("hcss_maintenance://")).nextStartedActivity
        assertEquals(MaintenanceSelectionActivity::class.java.name, maintenance.component?.className)
    }
}
