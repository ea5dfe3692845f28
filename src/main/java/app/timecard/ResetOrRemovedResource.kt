/*
 * Describes a reset or removed resource: optional employee and equipment code/description pairs,
 * plus automatic and manual pay class codes, each with a library flag.
 */
package app.timecard

data class ResetOrRemovedResource(
    val id: Long,
    val employeeDescription: String?,
    val employeeCode: String?,
    val equipmentDescription: String?,
    val equipmentCode: String?,
    val autoPayclassDescription: String?,
    val autoPayclassCode: String?,
    val isAutomaticPayClassLibrary: Boolean,
    val manualPayclassDescription: String?,
    val manualPayclassCode: String?,
    val isManualPayClassLibrary: Boolean?
)
