/*
 * Returns true only when the sent JHA list is non-empty and the meeting type's name is exactly
 * "JSA/JHA/AHA Meeting". A null type gives false.
 */
package app.meetingdetail

import app.model3.MeetingType
import app.model3.JHARecordedActivity

class CanAddSentJhasFilter {

    suspend operator fun invoke(
        meetingType: MeetingType?,
        sentJhasMetadata: List<JHARecordedActivity?>
    ): Boolean {
        return if (sentJhasMetadata.isNotEmpty()) meetingType?.name == "JSA/JHA/AHA Meeting" else false
    }
}
