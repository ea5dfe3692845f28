/*
 * Immutable value tying resource and quantity ids to optional hour fields.
 */
package app.model3

data class CyroLiaEntry(
    val _id: Long?,
    val timeCardResourceId: Long,
    val timeCardQuantityId: Long,
    val attendanceCodeId: Long?,
    val hours: Float?,
    val overtimeHours: Float?,
    val doubleHours: Float?
)
