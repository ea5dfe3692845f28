/*
 * Holds one inspection question with its status, category name and category and item sort orders.
 */
package inspection

import app.model3.InspectionItem

data class InspectionQuestion(
    val id: Long,
    val question: String,
    val status: InspectionItem.ItemTypeValue,
    val categoryName: String,
    val categorySortOrder: Int,
    val itemSortOrder: Int,
    val notifyShop: Boolean,
)
