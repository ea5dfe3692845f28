/*
 * Downloads the current meeting's PDF on the repository's IO dispatcher and passes the
 * MeetingPdfResult to target. isLoadingState is held true while this runs.
 */
package app.meetingdetail

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class DownloadMeetingPdfAction(
    private val viewModel: MeetingDetailViewModel,
    private val target: (MeetingPdfResult) -> Unit,
    private val meetingId: String
) {

    suspend fun run() {
        // The compare-and-set loop sets the flag to true whatever value it held before.
        do {
            val currentValue = viewModel.isLoadingState.value
        } while (!viewModel.isLoadingState.compareAndSet(currentValue, true))

        // If the meeting flow's first value is null, the flag is reset and target is never called.
        val meeting = viewModel.meetingFlow.first() ?: run {
            viewModel.isLoadingState.value = false
            return
        }

        val result: MeetingPdfResult = withContext(viewModel.repository.ioDispatcher) {
            MeetingPdfDownloader(viewModel.repository, meeting, meetingId).invoke()
        }

        // target runs back in the caller's context once withContext has returned.
        target(result)

        do {
            val value = viewModel.isLoadingState.value
        } while (!viewModel.isLoadingState.compareAndSet(value, false))
    }
}
