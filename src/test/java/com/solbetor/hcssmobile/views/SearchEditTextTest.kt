/*
 * Checks that SearchEditText's clear button appears only while the search text has a
 * non-whitespace character, and that tapping the button empties the field and hides the button
 * again.
 */
package com.solbetor.hcssmobile.views

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.solbetor.hcssmobile.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.solbetor.hcssmobile.AppTestRunner

@RunWith(AppTestRunner::class)
class SearchEditTextTest {

    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)

    @Test
    fun clearButtonShowsOnlyForNonBlankTextAndEmptiesTheField() {
        val search = SearchEditText(context)
        val clear = search.findViewById<View>(R.id.clear_button)

        search.searchText.setText("excavator")
        assertEquals(View.VISIBLE, clear.visibility)

        // Text of spaces alone counts as blank, so the button turns INVISIBLE.
        search.searchText.setText("   ")
        assertEquals(View.INVISIBLE, clear.visibility)

        search.searchText.setText("loader")
        clear.performClick()
        assertEquals("", search.searchText.text.toString())
        assertEquals(View.INVISIBLE, clear.visibility)
    }
}
