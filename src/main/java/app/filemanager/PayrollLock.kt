/*
 * Keeps a business unit's payroll lock period and checks whether a date lies inside it.
 */
package app.filemanager

import java.time.LocalDate

/**
 * Holds the date range of a payroll lock.
 */

data class PayrollLock(

    val buGuid: String,

    val startDate: LocalDate?,

    val endDate: LocalDate?

) {

    fun containsDate(currentDate: LocalDate): Boolean =
        if (startDate == null || endDate == null) {
            false
        } else {
            // Both ends are inclusive, so a date equal to startDate or endDate counts as
            // contained.
            !currentDate.isBefore(startDate) && !currentDate.isAfter(endDate)
        }
}
