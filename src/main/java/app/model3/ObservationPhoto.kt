/*
 * Photo record linked by meetingId, with a mutable sync timestamp and upload URL.
 */
package app.model3

data class ObservationPhoto(
    val id: Long,
    val meetingId: Long,
    var syncTimeStamp: Long?,
    val photoUri: String,
    var photoUploadUrl: String?
)
