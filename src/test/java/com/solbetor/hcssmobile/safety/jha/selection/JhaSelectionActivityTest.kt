package com.solbetor.hcssmobile.safety.jha.selection

import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.safety.jha.CreateJha
import com.solbetor.hcssmobile.safety.startSignedIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** O1: the JHA tile's list; "new" opens the JHA form on a new record. */
@RunWith(AppTestRunner::class)
class JhaSelectionActivityTest {

    @Test
    fun newOpensTheJhaForm() {
        val activity = startSignedIn(JhaSelectionActivity::class.java)

        activity.binding.title.performClick()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CreateJha::class.java.name, next.component?.className)
    }
}
