package app.model3

/**
 * id may be null; guid, meetingId and name are always required.
 */
data class MeetingAttendee(
    val id: Long?,
    val guid: String,
    val meetingId: Long,
    val attended: Boolean,
    val onSite: Boolean,
    val name: String,
    val note: String?,
    val signatureUri: String?
)
