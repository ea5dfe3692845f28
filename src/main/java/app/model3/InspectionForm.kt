/*
 * Immutable inspection form record, with a nested pair type that carries the favorite flag on its
 * own.
 */
package app.model3

data class InspectionForm(
    val id: Long,
    val name: String,
    val version: Long,
    val inspectionType: String,
    val recentlySelected: Long,
    val guid: String,
    val businessUnitId: Long,
    val active: Boolean,
    val free: Boolean,
    val sortOrder: Long,
    val favorite: Boolean,
    val lastUsed: Long,
    val equipmentType: Boolean
) {
    /**
     * Holds only an id and its favorite flag, leaving every other form field out.
     */
    data class Favorited(val id: Long, val favorite: Boolean)
}
