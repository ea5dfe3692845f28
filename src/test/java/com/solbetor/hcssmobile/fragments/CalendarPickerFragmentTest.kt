/*
 * Checks the date texts that CalendarPickerFragment's onCreateView writes for selectedTime, which
 * holds seconds since the epoch. For a fixed past date it expects the weekday, the day of the
 * month and the month name, with the weekday not in capitals. For the current clock it expects the
 * app's "today" string, in capitals, in place of the weekday. Each test sets selectedTime on a new
 * fragment before onCreateView and reads the texts after it.
 */
package com.solbetor.hcssmobile.fragments

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import com.solbetor.hcssmobile.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.solbetor.hcssmobile.AppTestRunner
import org.robolectric.shadows.ShadowSystem
import java.util.GregorianCalendar
import java.util.Locale

@RunWith(AppTestRunner::class)
class CalendarPickerFragmentTest {

    /**
     * Wraps the application context in AppTheme so that the inflater passed to onCreateView
     * resolves the layout's themed attributes.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)

    @Before
    fun setUp() {
        // Weekday and month names follow the default locale, so pinning US English makes
        // "Thursday" and "March" the expected texts.
        Locale.setDefault(Locale.US)
    }

    @Test
    fun showsWeekdayDayAndMonthOfTheChosenDate() {
        val fragment = CalendarPickerFragment()
        // 2021-03-04 12:00 local time, in seconds
        fragment.selectedTime = (GregorianCalendar(2021, 2, 4, 12, 0).timeInMillis / 1000).toInt()
        fragment.onCreateView(LayoutInflater.from(context), null, null)

        assertEquals("Thursday", fragment.weekdayText.text.toString())
        // The weekday is in normal case here, unlike the capitalised "today" case checked below.
        assertFalse(fragment.weekdayText.isAllCaps)
        assertEquals("4", fragment.dayText.text.toString())
        assertEquals("March", fragment.monthText.text.toString())
    }

    @Test
    fun todayIsNamedInCapitalsInsteadOfItsWeekday() {
        val fragment = CalendarPickerFragment()
        // The device's clock as the framework's DateUtils.isToday reads it under Robolectric
        fragment.selectedTime = (ShadowSystem.currentTimeMillis() / 1000).toInt()
        fragment.onCreateView(LayoutInflater.from(context), null, null)

        assertEquals(context.getString(R.string.today), fragment.weekdayText.text.toString())
        assertTrue(fragment.weekdayText.isAllCaps)
    }
}
