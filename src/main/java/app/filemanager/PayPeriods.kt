package app.filemanager

import app.model3.CodedEntity
import org.joda.time.DateTimeConstants
import org.joda.time.LocalDate

/**
 * The pay week a date falls in. A job's pay week starts on the day its Job row's startOfPayweek
 * column holds (CodedEntity.version), as a Joda day of week, Monday 1 to Sunday 7; any other
 * value gives a week starting on Monday. A pay week is seven days, both ends inclusive.
 */
object PayPeriods {

    /** First day of the pay week of [job] that contains [date]. */
    fun periodStart(date: LocalDate, job: CodedEntity): LocalDate {
        val startDay = job.version.toInt()
        val firstDay = if (startDay in DateTimeConstants.MONDAY..DateTimeConstants.SUNDAY) {
            startDay
        } else {
            DateTimeConstants.MONDAY
        }
        return date.minusDays((date.dayOfWeek - firstDay + 7) % 7)
    }

    /** Last day of the pay week of [job] that contains [date]. */
    fun periodEnd(date: LocalDate, job: CodedEntity): LocalDate =
        periodStart(date, job).plusDays(6)
}
