/*
 * Immutable category record whose active field is a Long, not a Boolean.
 */
package app.model3

data class InspectionFormCategory(
    val id: Long,
    val inspectionFormId: Long,
    val sortOrder: Long,
    val active: Long,
    val name: String,
    val guid: String
)
