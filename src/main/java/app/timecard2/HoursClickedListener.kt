package app.timecard2

import org.joda.time.LocalDate

/**
 * Told by the week view which day with hours was tapped; the signature screen opens that day.
 */
interface HoursClickedListener {
    fun onHoursClicked(date: LocalDate)
}
