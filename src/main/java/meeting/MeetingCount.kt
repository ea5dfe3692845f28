package meeting

/**
 * How many employees and visitors one meeting has.
 *
 * @property employeeCount Number of meeting_employee rows of the meeting.
 * @property visitorCount Number of meeting_attendee rows of the meeting.
 * @property meetingId ID of the meeting.
 */
class MeetingCount(
    val employeeCount: Int,
    val visitorCount: Int,
    val meetingId: Long
)
