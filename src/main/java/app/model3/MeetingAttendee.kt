/*
 * An attendee of a meeting, with note, signature, attendance and on-site flags.
 */
package app.model3

data class MeetingAttendee(
    val meetingId: Long,
    val id: Long?,
    val guid: String,
    val name: String,
    val note: String?,
    val signatureUri: String?,
    val attended: Boolean,
    val onSite: Boolean
)
