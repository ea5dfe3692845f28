/*
 * Builds a SlidingTabLayout over a ViewPager with a minimal adapter. It checks that the tab strip,
 * which is the layout's first child, mirrors the pager's page titles and current page. Tapping a
 * tab moves the pager and moves the selected state to that tab. Attaching another pager rebuilds
 * the same strip.
 */
package com.solbetor.hcssmobile.views

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.solbetor.hcssmobile.AppTestRunner

@RunWith(AppTestRunner::class)
class SlidingTabLayoutTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Each page is a bare View added to the container and matched to its key by identity; only the
     * titles matter to the tabs.
     */
    private fun pager(vararg titles: String) = ViewPager(context).apply {
        adapter = object : PagerAdapter() {
            override fun getCount() = titles.size
            override fun getPageTitle(position: Int) = titles[position]
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int) = View(context).also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
        }
    }

    /** One tab per page, titled as the material screen's pages; a tab tap shows its page and selects the tab. */
    @Test
    fun tabsFollowThePager() {
        val tabs = SlidingTabLayout(context)
        val pager = pager("Entries", "Summary", "Photos")
        tabs.setViewPager(pager)
        val strip = tabs.getChildAt(0) as ViewGroup
        assertEquals(listOf("Entries", "Summary", "Photos"), (0 until strip.childCount).map { (strip.getChildAt(it) as TextView).text.toString() })
        // The pager starts on page 0, so the first tab is selected before any tap.
        assertTrue(strip.getChildAt(0).isSelected)

        strip.getChildAt(2).performClick()
        assertEquals(2, pager.currentItem)
        assertTrue(strip.getChildAt(2).isSelected)
        assertTrue(!strip.getChildAt(0).isSelected)

        // a second pager replaces the tabs of the first
        tabs.setViewPager(pager("Only"))
        // The strip read earlier is still the layout's strip, now holding a single tab.
        assertEquals(1, strip.childCount)
    }
}
