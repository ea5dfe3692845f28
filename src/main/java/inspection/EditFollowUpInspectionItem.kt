/*
 * Carries one inspection item's notes, statuses, question, email and notify-shop flag for a
 * follow-up edit.
 */
package inspection

import app.model3.InspectionItem

data class EditFollowUpInspectionItem(
    val id: Long,
    val inspectionNotes: String,
    val followUpNotes: String,
    val inspectionStatus: InspectionItem.ItemTypeValue,
    val followUpStatus: Int,
    val question: String,
    val email: String,
    val notifyShop: Boolean,
)
