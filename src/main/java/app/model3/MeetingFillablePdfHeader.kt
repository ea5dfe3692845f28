/*
 * Room entity keyed by form GUID that describes a topic's fillable PDF form. It holds name, media
 * URI, version counters, an optional local file path and an active flag.
 */
package app.model3

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "MeetingFillablePdfHeaders")
data class MeetingFillablePdfHeader(
    @PrimaryKey
    val formGuid: String,
    val topicGuid: String,
    val formName: String,
    val mediaUri: String,
    val overallFormVersion: Long,
    val revision: Long,
    val databoundEdition: Long,
    var localFilePath: String?,
    val isActive: Boolean
)
