package app.model3

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Links a time card to one of its jobs (table ixnotia_job).
 */
@Entity(tableName = "ixnotia_job", primaryKeys = ["time_card_id", "job_id"])
data class ResourceLink(
    @ColumnInfo(name = "time_card_id") @JvmField val timeCardId: Long,
    @ColumnInfo(name = "job_id") @JvmField val jobId: Long
)
