/*
 * Orders CalendarDay values and CalendarIconEntry values through their compareTo methods. Each day
 * is built for the diary module with an empty entry list, so only its date sets its order. Entries
 * order on their third constructor flag, with false before true.
 */
package com.solbetor.hcssmobile.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import app.history.calendar.HistoryModule;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.solbetor.hcssmobile.AppTestRunner;

/** The history calendar orders its days newest first and drafts before sent records. */
@RunWith(AppTestRunner.class)
public class CalendarDayTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    private CalendarDay day(LocalDate date) {
        return new CalendarDay(context, date, HistoryModule.DIARY, Collections.emptyList());
    }

    @Test
    public void laterDaysSortFirst() {
        CalendarDay first = day(LocalDate.of(2024, 5, 1));
        CalendarDay fourth = day(LocalDate.of(2024, 5, 4));
        // The result is the other day minus this one, in days: 4 - 1 = 3. An ascending sort
        // therefore puts May 4 ahead of May 1.
        assertEquals(3, first.compareTo(fourth));
        assertEquals(-3, fourth.compareTo(first));

        List<CalendarDay> days = new ArrayList<>(Arrays.asList(first, fourth));
        Collections.sort(days);
        assertEquals(fourth, days.get(0));
    }

    @Test
    public void draftEntriesComeBeforeSentOnes() {
        CalendarDay.CalendarIconEntry sent = new CalendarDay.CalendarIconEntry(1L, 2L, true, false, 0);
        CalendarDay.CalendarIconEntry draft = new CalendarDay.CalendarIconEntry(3L, 2L, false, false, 0);
        assertTrue(draft.compareTo(sent) < 0);
        // Entries compare equal when their third flag matches, even though their ids, second
        // value, fourth flag and last number all differ.
        assertEquals(0, sent.compareTo(new CalendarDay.CalendarIconEntry(9L, null, true, true, 1)));
    }
}
