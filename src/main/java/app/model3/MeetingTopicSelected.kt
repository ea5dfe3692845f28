/*
 * Room row recording that a topic, given by topicGuid, was chosen for a meeting.
 */
package app.model3

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * The key is meetingId plus guid, and id is a plain column; meetingId points at a Meeting row and
 * is indexed.
 */
@Entity(tableName = "MeetingTopicSelected",
    primaryKeys = ["meetingId", "guid"],
    indices = [Index(
        value = ["meetingId"]
    )],
    foreignKeys = [ForeignKey(
        entity = Meeting::class,
        parentColumns = arrayOf("meetingId"),
        childColumns = arrayOf("meetingId")
    )])
data class MeetingTopicSelected(
    val id: Long?,
    val guid: String,
    val meetingId: Long,
    val topicGuid: String
)
