package app.dates

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

/**
 * The date ranges the form filter offers. CUSTOM has no bounds of its own: its range is the one
 * the user picked.
 */
enum class DateRangePreset {
    TODAY,
    ALL,
    CUSTOM,
    LAST_WEEK,
    LAST_7_DAYS,
    THIS_WEEK,
    YESTERDAY,
    LAST_30_DAYS;

    fun dateRange(): DateRange {
        val today = LocalDate.now()
        val weekStart = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        return when (this) {
            TODAY -> DateRange(today, today)
            ALL -> DateRange(LocalDate.MIN, LocalDate.MAX.minusDays(1))
            CUSTOM -> DateRange()
            LAST_WEEK -> DateRange(weekStart.minusWeeks(1), weekStart.minusDays(1))
            LAST_7_DAYS -> DateRange(today.minusDays(6), today)
            THIS_WEEK -> DateRange(weekStart, today)
            YESTERDAY -> DateRange(today.minusDays(1), today.minusDays(1))
            LAST_30_DAYS -> DateRange(today.minusDays(29), today)
        }
    }
}
