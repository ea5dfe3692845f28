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
        assertFalse(activity.isFinishing)

        activity.mBinding.secondIcon.performClick()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LauncherActivity::class.java.name, next.component?.className)
    }
}
