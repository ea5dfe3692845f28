package com.solbetor.hcssmobile.safety.jha

import android.content.ContentUris
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.OnJob
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.provider.HdmContract
import com.solbetor.hcssmobile.safety.jha.selection.JhaSelectionActivity
import com.solbetor.hcssmobile.safety.startSignedIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** O2: "new" on the JHA list opens the JHA form on its new record; the steps tab's Add step stores a step. */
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
        val tabs = jha.findViewById<TabLayout>(R.id.tabsActivityCreateJha)
        assertEquals(8, tabs.tabCount)
        assertEquals(context.getString(R.string.jha_tab_steps), tabs.getTabAt(3)!!.text)

        jha.findViewById<ViewPager>(R.id.pagerActivityCreateJha).currentItem = 3
        ShadowLooper.idleMainLooper()
        jha.findViewById<Button>(R.id.jhaStepListAddButton).performClick()

        context.contentResolver.query(HdmContract.JhaRecordedStepColumns.uri, arrayOf("Name"), "RecordedActivityId = ?",
            arrayOf(ContentUris.parseId(intent.data!!).toString()), null)!!.use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals(context.getString(R.string.jha_new_step), it.getString(0))
        }
    }
}
