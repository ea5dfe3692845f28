/*
 * Unit tests of the Resource row model and CalendarLimits: a Resource parsed from JSON through its
 * Gson type adapter, buildValues turning it into content values for one card date, parseTime
 * clamping an hour past the day, and which dates and years CalendarLimits rejects.
 */
package com.solbetor.hcssmobile.ixnotia

import android.app.Application
import app.listeners3.CalendarLimits
import com.google.gson.Gson
import com.solbetor.hcssmobile.ixnotia.api.models.Resource
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.solbetor.hcssmobile.AppTestRunner

@RunWith(AppTestRunner::class)
class TimeCardResourceRulesTest {

    private val date = LocalDate(2024, 3, 5)

    /**
     * Builds a Resource from a fixed JSON row where only the start, end and Break1 texts vary;
     * Break2 is always the unrecognised text nonsense, which the first test expects stored as 0.
     */
    private fun resource(start: String, end: String, break1: String) = Resource.typeAdapter(Gson()).fromJson(
        """{"ID":"r1","ResourceID":"e1","PayClassID":"p1","PayClassCode":"PC","IsLabor":true,"RowOrder":3,
           "Note":"n","StartTime":"$start","EndTime":"$end","LunchStart":"","LunchEnd":"","Break1":"$break1",
           "Break2":"nonsense","Meal2Start":"","Meal2End":"","Entries":[],"PayAdjustments":[]}"""
    )

    @Test
    fun downloadedResourceRowKeepsItsValuesAndResolvesTimesOnTheCardDate() {
        val r = resource("07:00", "15:30", "yes")
        assertEquals("r1", r.id)
        assertEquals(3, r.rowOrder)
        // Only the first id's column, time_card_id, is checked here; the next test passes null for
        // the other two ids.
        val values = r.buildValues(9L, 4L, 5L, date)
        assertEquals(9L, values.getAsLong("time_card_id"))
        assertEquals(3, values.getAsInteger("position"))
        assertEquals(DateTime(2024, 3, 5, 7, 0).millis, values.getAsLong("start_time"))
        assertEquals(DateTime(2024, 3, 5, 15, 30).millis, values.getAsLong("end_time"))
        // A missing per diem is stored as false; break text is stored as its option's position.
        assertFalse(values.getAsBoolean("per_diem"))
        assertEquals(1, values.getAsInteger("break_one"))
        assertEquals(0, values.getAsInteger("break_two"))
    }

    @Test
    fun shiftEndingBeforeItStartsEndsNextDayAndHoursPastMidnightClamp() {
        // The end 06:00 is before the start 22:00, so it resolves to 06:00 on March 6, the next
        // day; Break1 no is stored as 2, where yes gave 1.
        val overnight = resource("22:00", "06:00", "no").buildValues(9L, null, null, date)
        assertEquals(DateTime(2024, 3, 6, 6, 0).millis, overnight.getAsLong("end_time"))
        assertEquals(2, overnight.getAsInteger("break_one"))
        // Hour 25 runs past the day, so parseTime clamps it to 23:59 on the same date.
        assertEquals(DateTime(2024, 3, 5, 23, 59).millis, Resource.parseTime(date, "25:00"))
    }

    @Test
    fun calendarLimitsRejectDisabledDatesAndYearsOutOfRange() {
        val limits = CalendarLimits()
        limits.disabledDates = hashSetOf(LocalDate(2024, 3, 5))
        // Months arrive zero-based.
        assertTrue(limits.isOutOfRange(2024, 2, 5))
        assertFalse(limits.isOutOfRange(2024, 2, 6))
        // Both 1899 and 3000 fall outside the accepted years; the exact bounds between them are
        // not checked here.
        assertTrue(limits.isOutOfRange(1899, 0, 1))
        assertTrue(limits.isOutOfRange(3000, 0, 1))
    }
}
