package app.meetingdetail

import app.dao.AppDao
import app.model3.Meeting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import org.joda.time.LocalDate
import java.util.UUID

/**
 * Makes sure the meeting the detail screen opens has a local row. When none is stored under
 * meetingId, one is inserted for the business unit, dated from dateTime's yyyy-MM-dd part (today
 * when it has none), of the meeting type named title when the unit has one.
 */
suspend fun AppDao.ensureMeetingAvailable(meetingId: Long, title: String, dateTime: String, siteId: Long) {
    if (watchMeeting(meetingId).first() != null) return
    withContext(Dispatchers.IO) {
        val date = if (dateTime.length >= 10) dateTime.substring(0, 10) else LocalDate.now().toString()
        insertMeeting(
            Meeting(
                id = meetingId,
                guid = UUID.randomUUID().toString(),
                businessUnitId = siteId,
                jobId = null,
                meetingTypeGuid = findMeetingType(title)?.guid,
                date = date,
                isScheduled = false,
                isScheduledForJob = false,
                hasStarted = false
            )
        )
    }
}
