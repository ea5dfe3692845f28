/*
 * Deletes one displayed topic of the current meeting from the repository's local store.
 */
package app.meetingdetail

import app.model3.JhaRecordLink
import meeting.DisplayableTopic

class DeleteSubjectAction(private val viewModel: MeetingDetailViewModel, private val subject: DisplayableTopic) {

    suspend fun run() {
        // With no current meeting id, nothing is deleted.
        val meetingId = viewModel.meetingIdFlow.value ?: return
        val dao = viewModel.repository.localStore
        // A selected topic id is checked before a sent JHA id. If both are null, nothing is
        // deleted.
        when {
            subject.selectedTopicId != null -> {
                dao.deleteJobEntries(subject.selectedTopicId)
            }
            subject.sentJhaId != null -> {
                dao.deleteJhaRecordLink(JhaRecordLink(meetingId, subject.sentJhaId))
            }
        }
    }
}
