package meeting

import app.model3.CodedEntity
import app.model3.Meeting
import app.model3.MeetingAttendee
import app.model3.MeetingEmployee
import app.model3.MeetingType

/**
 * Bundles a meeting with its related collections.
 *
 * @property meeting The meeting, if any.
 * @property meetingTypes Meeting type records.
 * @property jobs Job records.
 * @property employees Employee records.
 * @property visitors Visitor records.
 */
class MeetingDetails(
    val meeting: Meeting,
    val meetingTypes: ArrayList<MeetingType>,
    val jobs: ArrayList<CodedEntity>,
    val employees: ArrayList<MeetingEmployee>,
    val visitors: ArrayList<MeetingAttendee>
)
