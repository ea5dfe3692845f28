/*
 * Immutable item record; like the category, active is a Long, not a Boolean.
 */
package app.model3

data class InspectionFormItem(
    val id: Long,
    val inspectionCategoryId: Long,
    val sortOrder: Long,
    val active: Long,
    val name: String,
    val guid: String
)
