package com.solbetor.hcssmobile

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.solbetor.hcssmobile.forms.selection.FormSelectionActivity
import events.SyncEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * After the sign-in's browser step: LauncherActivity with the account stored (storeAccount) waits for
 * the first sync, then opens the screen of the link it was started with.
 */
@RunWith(AppTestRunner::class)
class LauncherActivityTest {

    @Test
    fun signedInLaunchWaitsForTheFirstSyncThenOpensTheLinkedScreen() {
        SignIn.signIn(ApplicationProvider.getApplicationContext())
        val activity = Robolectric.buildActivity(LauncherActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("hcss_field://forms"))).setup().get()
        assertNull(shadowOf(activity).nextStartedActivity)

        activity.bus.post(SyncEvent.SYNC_SUCCEEDED)

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(FormSelectionActivity::class.java.name, next.component?.className)
        assertTrue(activity.isFinishing)
    }
}
