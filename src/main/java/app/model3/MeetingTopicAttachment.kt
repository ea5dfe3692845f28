/*
 * Room row that attaches a media URI and a description to a meeting topic.
 */
package app.model3

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * topicGuid points at a MeetingTopic guid and is indexed, which speeds up fetching a topic's
 * attachments.
 */
@Entity(tableName = "MeetingTopicAttachment",
    indices = [Index(
        value = ["topicGuid"]
    )],
    foreignKeys = [ForeignKey(
        entity = MeetingTopic::class,
        parentColumns = arrayOf("guid"),
        childColumns = arrayOf("topicGuid")
    )])
data class MeetingTopicAttachment(
    @PrimaryKey(autoGenerate = true)
    val id: Long?,
    val guid: String,
    val topicGuid: String,
    val mediaUri: String,
    val description: String,
    val active: Boolean
)
