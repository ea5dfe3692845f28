package app.dates

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

/**
 * The date ranges the form filter offers. CUSTOM has no bounds of its own: its range is the one
 * the user picked. The filter summary row numbers the presets by their order here (ordinal + 1),
 * TODAY through CUSTOM.
 */
enum class DateRangePreset {
    TODAY,
    YESTERDAY,
    THIS_WEEK,
    LAST_WEEK,
    THIS_MONTH,
    LAST_MONTH,
    CUSTOM,
    ALL,
    LAST_7_DAYS,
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
            THIS_MONTH -> DateRange(today.withDayOfMonth(1), today)
            LAST_MONTH -> today.withDayOfMonth(1).minusMonths(1).let { DateRange(it, it.plusMonths(1).minusDays(1)) }
        }
    }
}
