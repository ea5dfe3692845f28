/*
 * Immutable named category with business unit id, guid and sort order.
 */
package app.model3

data class JHATemplateHazardsCheckboxCategory(
    val id: Long,
    val businessUnitId: Long,
    val name: String,
    val guid: String,
    val sortOrder: Long
)
