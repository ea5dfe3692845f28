package app.model3

/**
 * Three hour Doubles kept separately; attendance code and description may be null.
 */
data class CyroLiaEmployeeHour(
    val hours: Double,
    val overtimeHours: Double,
    val doubleHours: Double,
    val attendanceCode: String?,
    val attendanceCodeDescription: String?,
    val isExcluded: Boolean,
    val timeCardDate: String,
    val jobGuid: String,
)
