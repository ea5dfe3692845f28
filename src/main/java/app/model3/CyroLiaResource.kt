/*
 * Immutable row placing an employee or equipment id on a time card, with optional clock, meter,
 * meal and break values.
 */
package app.model3

data class CyroLiaResource(
    val _id: Long?,
    val timeCardId: Long,
    @JvmField
    val employeeId: Long?,
    val equipmentId: Long?,
    val position: Long,
    val automaticPayClassId: Long?,
    val manualPayClassId: Long?,
    val parentResourceId: Long?,
    val note: String?,
    val perDiem: Boolean,
    val subsistence: Double?,
    val meterOn: Long?,
    val meterOff: Long?,
    val startTime: Long?,
    val endTime: Long?,
    val mealOneStartTime: Long?,
    val mealOneEndTime: Long?,
    val mealOneWorkedThrough: Boolean,
    val mealTwoStartTime: Long?,
    val mealTwoEndTime: Long?,
    val mealTwoWorkedThrough: Boolean,
    val breakOne: Long,
    val breakTwo: Long,
    val breakDuration: Long?,
    val importSource: EmployeeType?
)
