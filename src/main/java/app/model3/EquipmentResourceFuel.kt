/*
 * Room row for one fuel entry on an equipment resource, with the fueler equipment, fuel type,
 * amount and notes all optional.
 */
package app.model3

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "EquipmentResourceFuel")
data class EquipmentResourceFuel (
        @PrimaryKey(autoGenerate = true)
        val id: Long?,
        val equipmentResourceId: Long,
        val fuelerEquipmentId: Long?,
        val fuelTypeId: Long?,
        val fuelAmount: Double?,
        val notes: String?
)
