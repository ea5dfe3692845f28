/*
 * Room query result pairing one Meeting with the JHARecordedActivity rows whose
 * jhaRecordedActivityMeetingId equals its meetingId.
 */
package app.model3

import androidx.room.Embedded
import androidx.room.Relation
import java.util.ArrayList

data class MeetingWithJhas(
        @Embedded val meeting: Meeting,
        @Relation(
                parentColumn = "meetingId",
                entityColumn = "jhaRecordedActivityMeetingId"
        )
@JvmField
val jhaRecordedActivities: ArrayList<JHARecordedActivity>
)
