package app.model3

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Pass a null id so Room assigns one on insert; remoteFilePath may be null.
 */
@Entity(tableName = "MeetingFillablePdfs")
data class MeetingFillablePdf(
    @PrimaryKey(autoGenerate = true)
    val id: Long?,
    val formGuid: String,
    val formName: String,
    /* the meeting in which or for which the pdf was filled out. */
    val meetingId: Long,
    /* local path */
    val localFilePath: String,
    var remoteFilePath: String?,
    var syncTimestamp: Long
)
