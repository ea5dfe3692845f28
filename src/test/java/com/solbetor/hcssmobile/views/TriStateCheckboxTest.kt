/*
 * Checks TriStateCheckbox's three states: null for indeterminate, true for checked and false for
 * unchecked. Each test builds a new box with a listener that records every state it reports. The
 * recorded list therefore shows which changes are announced and in what order. The tests cover tap
 * cycling, which assignments notify, the indeterminate drawable state, and saving and restoring
 * through a Parcel.
 */
package com.solbetor.hcssmobile.views

import android.app.Application
import android.os.Parcel
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.views.checkbox.TriStateCheckbox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.solbetor.hcssmobile.AppTestRunner

@RunWith(AppTestRunner::class)
class TriStateCheckboxTest {

    private lateinit var box: TriStateCheckbox
    /**
     * The listener fills this list in call order. JUnit creates a new test instance for each test,
     * so the list starts empty every time.
     */
    private val states = mutableListOf<Boolean?>()

    @Before
    fun setUp() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)
        box = TriStateCheckbox(context)
        box.setOnStateChangedListener(object : TriStateCheckbox.OnStateChangedListener {
            override fun onStateChanged(checkBox: TriStateCheckbox, state: Boolean?) {
                states.add(state)
            }
        })
    }

    @Test
    fun tapsCycleFromIndeterminateThroughCheckedAndUnchecked() {
        box.state = null
        assertTrue(box.indeterminate)
        assertNull(box.state)

        assertEquals(null, states.last())
        // From indeterminate, a tap gives true. Later taps alternate between false and true and
        // never return to null.
        box.performClick()
        assertEquals(true, box.state)
        assertEquals(true, states.last())
        box.performClick()
        assertEquals(false, box.state)
        assertEquals(false, states.last())
        box.performClick()
        assertEquals(true, box.state)
        assertEquals(true, states.last())
    }

    @Test
    fun checkingTheSameValueTellsNobodyButLeavingIndeterminateDoes() {
        // A new box is unchecked, so setting false reports nothing, as the empty list confirms.
        box.isChecked = false
        assertTrue(states.isEmpty())

        box.state = null
        assertEquals(listOf<Boolean?>(null), states)
        // The checked value underneath is unchanged; clearing indeterminate is still a change.
        box.isChecked = false
        assertFalse(box.indeterminate)
        assertEquals(false, states.last())
    }

    @Test
    fun indeterminateShowsInTheDrawableState() {
        box.indeterminate = true
        assertTrue(box.drawableState.contains(R.attr.state_indeterminate))
        box.indeterminate = false
        assertFalse(box.drawableState.contains(R.attr.state_indeterminate))
    }

    @Test
    fun savedStateKeepsIndeterminate() {
        box.indeterminate = true
        // The saved state is written to a Parcel and read back from position 0, then a second box
        // restores from it.
        val saved = box.onSaveInstanceState()
        val parcel = Parcel.obtain()
        saved.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val restored = db.SavedState.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        val other = TriStateCheckbox(box.context)
        other.onRestoreInstanceState(restored)
        assertTrue(other.indeterminate)
        // Restoring the indeterminate flag also makes the second box's state read as null.
        assertNull(other.state)
    }
}
