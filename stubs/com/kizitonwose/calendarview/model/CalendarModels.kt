// Stand-in for the model classes of kizitonwose CalendarView 1.x (com.kizitonwose.calendarview.model),
// which no registry serves; just the members the history calendar uses.
package com.kizitonwose.calendarview.model

import java.time.LocalDate
import java.time.YearMonth

/** Which month a shown day belongs to, relative to the month it is shown in. */
enum class DayOwner { PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH }

/** Which months show the days of the previous month in their first row. */
enum class InDateStyle { ALL_MONTHS, FIRST_MONTH, NONE }

data class CalendarDay(val date: LocalDate, val owner: DayOwner) {
    val day: Int get() = date.dayOfMonth
}

/** One page of the calendar: a month, or part of one, as rows of seven days. */
data class CalendarMonth(val yearMonth: YearMonth, val weekDays: List<List<CalendarDay>>) {
    val month: Int get() = yearMonth.monthValue
    val year: Int get() = yearMonth.year
}
