/*
 * Room row for one piece of equipment in a business unit, holding its code, group, GPS and
 * pay-class links and its library, fueler and active flags.
 */
package app.model3

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Equipment")
data class Equipment(
        @PrimaryKey(autoGenerate = true)
        val id: Long?,
        val guid: String,
        val masterGuid: String,
        val businessUnitId: Long,
        val payClassId: Long?,
        val code: String,
        val description: String?,
        val accountingCode: String?,
        val group: String,
        val gpsId: String?,
        val isLibrary: Boolean,
        val isFueler: Boolean,
        val isActive: Boolean
) {
    /**
     * These getter-only aliases have no backing field, so Room adds no column for them.
     */
    val equipmentCode: String get() = code

    val equipmentId: Long? get() = id
}
