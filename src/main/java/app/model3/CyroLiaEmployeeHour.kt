/*
 * Holds the regular, overtime and double hours for one time card date and job; @JvmField members
 * are read from Java as plain fields, not getters.
 */
package app.model3

data class CyroLiaEmployeeHour(
    @JvmField
    val hours: Double,
    @JvmField
    val overtimeHours: Double,
    @JvmField
    val doubleHours: Double,
    @JvmField
    val attendanceCode: String?,
    val attendanceCodeDescription: String?,
    val isExcluded: Boolean,
    val timeCardDate: String,
    @JvmField
    val jobGuid: String,
)
