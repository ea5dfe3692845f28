/*
 * Room entity linking a local photo URI to a meeting, with a mutable, nullable upload URL and sync
 * timestamp.
 */
package app.model3

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "MeetingPhotos")
data class MeetingPhoto(
    @PrimaryKey(autoGenerate = true)
    val id: Long?,
    val meetingId: Long,
    val photoUri: String,
    var photoUploadUrl: String?,
    var syncTimeStamp: Long?
)
