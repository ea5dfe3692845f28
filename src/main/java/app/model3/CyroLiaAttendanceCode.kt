/*
 * Holds one attendance code of a business unit, with flags for employee, exclusion and activity.
 */
package app.model3

data class CyroLiaAttendanceCode(
    val _id: Long?,
    val guid: String,
    val businessUnitId: Long,
    val employee: Boolean,
    val position: Long,
    val code: String,
    val description: String,
    val excluded: Boolean,
    val active: Boolean,
)
