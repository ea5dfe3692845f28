package com.solbetor.hcssmobile.safety.jha.selection

import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.safety.jha.CreateJha
import com.solbetor.hcssmobile.safety.startSignedIn
import android.widget.SearchView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.tabs.TabLayout
import com.solbetor.hcssmobile.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** O1: the JHA tile's list; its Sent tab opens with the list's search; "new" opens the JHA form on a new record. */
@RunWith(AppTestRunner::class)
class JhaSelectionActivityTest {

    @Test
    fun newOpensTheJhaForm() {
        val activity = startSignedIn(JhaSelectionActivity::class.java)
        val tabs = activity.binding.third as TabLayout
        tabs.getTabAt(1)!!.view.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, tabs.selectedTabPosition)
        assertTrue((activity.binding.first as Toolbar).menu.findItem(R.id.jha_menu_search).actionView is SearchView)

        activity.binding.title.performClick()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CreateJha::class.java.name, next.component?.className)
    }
}
