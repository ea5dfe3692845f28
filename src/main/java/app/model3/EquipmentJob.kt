/*
 * Room row linking an equipment id to a job id, with an optional pay class.
 */
package app.model3

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "EquipmentJob")
data class EquipmentJob(
        @field:PrimaryKey(autoGenerate = true)
        val id: Long?,
        val equipmentId: Long,
        val jobId: Long,
        val payClassId: Long?,
        val isActive: Boolean
)
