/*
 * Bundles a meeting with its related lists, any of which may be null; each employee entry pairs
 * the meeting's employee link with the full employee record.
 */
package app.model3

import java.util.ArrayList

data class MeetingWithRelations(
    val meeting: Meeting,

    val jhaRecordedActivities: ArrayList<JHARecordedActivity>?,

    val subTopics: ArrayList<MeetingTopicSelected>?,

    val employees: ArrayList<MeetingEmployeeWithEmployee>?,

    val attendees: ArrayList<MeetingAttendee>?,

    val attachments: ArrayList<MeetingAttachment>?,

    val photos: ArrayList<MeetingPhoto>?,

    val fillInForms: ArrayList<MeetingFillablePdf>?
) {
    // Guids of the recorded activities, skipping those without one
    val jhaRecordedActivityGuids = jhaRecordedActivities?.mapNotNull {
        // Computed once at construction and null when jhaRecordedActivities is null; being a body
        // property, it is left out of equals, hashCode and toString.
        it.guid
    } as ArrayList<String>?

    data class MeetingEmployeeWithEmployee(
        val meetingEmployee: MeetingEmployee,

        val employee: Employee
    )
}
