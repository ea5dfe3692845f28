/*
 * Room row for a named group of meeting topics under a meeting type, keyed by guid alone.
 */
package app.model3

import androidx.room.Entity

@Entity(tableName = "MeetingTopicGroup", primaryKeys = ["guid"])
data class MeetingTopicGroup(
    val guid: String,
    val businessUnitId: Long,
    val meetingTypeGuid: String,
    val name: String,
    val active: Boolean,
    val free: Boolean
)
