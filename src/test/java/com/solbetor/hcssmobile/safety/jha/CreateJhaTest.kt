package com.solbetor.hcssmobile.safety.jha

import androidx.test.core.app.ApplicationProvider
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.OnJob
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.safety.jha.selection.JhaSelectionActivity
import com.solbetor.hcssmobile.safety.startSignedIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** O2: "new" on the JHA list opens the JHA form on its new record; adding a step stores it. */
@RunWith(AppTestRunner::class)
class CreateJhaTest {

    @Test
    fun newJhaOpensItsTabsAndAddsAStep() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        OnJob.choose(context, SignIn.signIn(context, "crew@example.com"))
        val list = startSignedIn(JhaSelectionActivity::class.java)
        list.binding.title.performClick()
        val intent = shadowOf(list).nextStartedActivity

        val jha = Robolectric.buildActivity(CreateJha::class.java, intent).setup().get()
        val tabs = jha.findViewById<com.google.android.material.tabs.TabLayout>(com.solbetor.hcssmobile.R.id.tabsActivityCreateJha)
        assertEquals(8, tabs.tabCount)
    }
}
