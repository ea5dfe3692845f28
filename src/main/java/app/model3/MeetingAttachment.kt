package app.model3

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Insert with a null id and Room assigns the key.
 */
@Entity(tableName = "meetingAttachment")
data class MeetingAttachment(
    @PrimaryKey(autoGenerate = true) val id: Long?,
    val meetingId: Long,
    val attachmentUrl: String
)
