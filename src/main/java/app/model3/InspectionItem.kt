package app.model3

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One answered question of an inspection, with its follow-up state. Columns as the DAO's INSERT
 * names them.
 */
@Entity(tableName = "InspectionItem")
data class InspectionItem(
    @PrimaryKey(autoGenerate = true) val id: Long?,
    val inspectionFormItemId: Long,
    val reportedDate: Long,
    val resolvedDate: Long,
    val inspectionNotes: String,
    val followUpNotes: String,
    val followUpStatus: Long,
    val itemStatus: ItemTypeValue,
    val needsFollowUp: Long,
    val inspectionId: Long,
    val inspectionImageSendDate: Long,
    val followUpImageSendDate: Long,
    val guid: String,
    val followUpEmail: String,
    val notifyShop: Boolean
) {
    /** The answer and follow-up state of one item. */
    data class ItemStatusUpdate(
        val id: Long,
        val inspectionStatus: ItemTypeValue,
        val followUpStatus: Long
    )

    /** Whether the shop is notified of an item. */
    data class InspectionItemNotify(
        @JvmField val id: Long,
        @JvmField val notifyShop: Boolean
    )

    /** Marks an item's follow-up as done (the stored follow-up status becomes 5). */
    data class InspectionItemStatus(
        @JvmField val id: Long
    )

    /** One item's inspection status. */
    data class StatusUpdate(
        @JvmField val itemId: Long,
        @JvmField val status: ItemTypeValue
    )

    /** An item's notes and follow-up e-mail. */
    data class ItemNotes(
        @JvmField val id: Long,
        @JvmField val inspectionNotes: String,
        @JvmField val followUpNotes: String,
        @JvmField val followUpEmail: String
    )

    /** An item's follow-up once it is resolved. */
    data class ItemResolved(
        @JvmField val id: Long,
        @JvmField val resolvedDate: Long,
        @JvmField val inspectionNotes: String,
        @JvmField val followUpNotes: String,
        @JvmField val followUpStatus: Long,
        @JvmField val inspectionImageSendDate: Long,
        @JvmField val followUpEmail: String
    )

    /** The answer given to an item, stored in the InspectionStatus column as its value. */
    enum class ItemTypeValue(val value: Int) {
        NO_SELECTION(0),
        CHECKED_OK(1),
        CHECKED_NOT_OK(2),
        NOT_APPLICABLE(3);

        companion object {
            @JvmStatic
            fun fromValue(value: Int): ItemTypeValue =
                values().firstOrNull { it.value == value } ?: NO_SELECTION
        }
    }
}
