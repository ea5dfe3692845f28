/*
 * Saves the given meeting through the view model's repository and does nothing else.
 */
package app.meetingdetail

import app.model3.Meeting

class ClearTopicsJhasAction(private val viewModel: MeetingDetailViewModel, private val meeting: Meeting) {

    suspend fun run() {
        viewModel.repository.saveMeeting(meeting)
    }
}
