package meeting

import app.model3.Meeting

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
    val meeting: Meeting?,
    val meetingTypes: ArrayList<Any>,
    val jobs: ArrayList<Any>,
    val employees: ArrayList<Any>,
    val visitors: ArrayList<Any>
)
