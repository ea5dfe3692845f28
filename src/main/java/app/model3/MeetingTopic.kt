/*
 * Meeting topic row keyed by guid and business unit together, so one guid can repeat across
 * business units.
 */
package app.model3

import androidx.room.Entity

@Entity(tableName = "MeetingTopic", primaryKeys = ["guid", "businessUnitId"])
data class MeetingTopic(
    val guid: String,
    val businessUnitId: Long,
    val topicGroupGuid: String?,
    val name: String,
    val description: String,
    val duration: Long?,
    val active: Boolean,
    val free: Boolean
)
