/*
 * Starts LandingActivity signed out and checks that it stays open and that tapping its second icon
 * starts LauncherActivity. It also checks that ComposeTestActivity resolves through the package
 * manager and starts without finishing.
 */
package com.solbetor.hcssmobile

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The program's start: the manifest's launcher activity, under the manifest's application. */
@RunWith(AppTestRunner::class)
class LandingActivityTest {

    @Test
    fun signedOutStartShowsTheLandingScreenAndTheLoginButtonOpensTheLauncher() {
        SignIn.signOut(ApplicationProvider.getApplicationContext())
        val activity = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        // Signed out, the landing screen stays instead of routing elsewhere.
        assertFalse(activity.isFinishing)

        activity.mBinding.secondIcon.performClick()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LauncherActivity::class.java.name, next.component?.className)
    }

    /** The dev screen is registered and starts. */
    @Test
    fun composeTestScreenStarts() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = android.content.Intent(app, com.solbetor.hcssmobile.utility.ComposeTestActivity::class.java)
        // resolveActivity returning null fails the test here if the activity is not registered;
        // the let then passes the original intent on unchanged.
        assertFalse(Robolectric.buildActivity(com.solbetor.hcssmobile.utility.ComposeTestActivity::class.java,
            app.packageManager.resolveActivity(intent, 0)!!.let { intent }).setup().get().isFinishing)
    }
}
