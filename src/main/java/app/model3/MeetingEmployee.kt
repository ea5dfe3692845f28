/*
 * Links an employee to a meeting with attendance, on-site and signature.
 */
package app.model3

data class MeetingEmployee(
    val id: Long?,
    val employeeId: Long,
    val meetingId: Long,
    val attended: Boolean,
    val onSite: Boolean,
    val signatureUri: String?
)
