package app.meetings.ui

import app.dao.AppDao
import app.model3.MeetingTopicSelected
import java.util.UUID

/**
 * Stores a new topic selection for the holder's meeting under a freshly generated id.
 */
class ReportRunnable(
    val callback: AppDao,
    val holder: MeetingViewHolder): Runnable
{

    // Builds a selection for the holder's meeting and topic with a new id and stores it. Throws
    // if no topic is bound.
    override fun run() {
        val bookId = UUID.randomUUID().toString()
        val meetingId = holder.meetingId
        val attendee = holder.attendee!!
        val guid = attendee.topicGuid
        val book = MeetingTopicSelected(id = null, guid = bookId, meetingId = meetingId, topicGuid = guid)
        callback.insertSelectedTopic(book)
    }

}
