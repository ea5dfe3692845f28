package com.solbetor.hcssmobile.meetings.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MeetingDetailLoader(
    private val activity: MeetingDetailActivity
) {

    /**
     * Starts one collector per view-model flow inside [scope].
     */
    fun load(scope: CoroutineScope) {
        val activity = activity

        // 1. meeting header
        launch(scope, activity) {
            // An empty emission leaves the previous header and its views unchanged.
            activity.viewModel.meetingFlow.collect { list ->
                if (list.isNotEmpty()) {
                    // Only the first row is shown, and any further rows are ignored.
                    val header = list.first()
                    // Attendees is read from capturedAttendees when this header emits. Later
                    // attendee emissions do not rebuild this line.
                    activity.reservationLine = ReservationLineM(
                        IDX = header.IDX,
                        ID = header.ID,
                        MeetingDate = header.MeetingDate,
                        CustomerRefNumber = "",
                        Location = header.Location,
                        Subject = header.Subject,
                        Attendees = activity.capturedAttendees,
                    )
                    // A Subject of "Review" and an ID of "42" give "Review # 42".
                    activity.tvTitle.text = "${header.Subject} # ${header.ID}"
                    activity.tvDocketNumber.text =
                        "Docket # ${PreferencesManager.getInstance().meetingTypeDocketNumber.length}"
                    activity.tvTime.text = "Created By: ${header.CreatedByUser}"
                    activity.tvDetailType.text = header.MeetingDate
                    activity.tvLocation.text = header.Location
                    activity.tvNantFrom.text = "${header.MeetingDate} | ${header.Location}"
                    activity.tvFormName.text = header.Subject
                    activity.tvUseForm.text = header.ID
                }
            }
        }

        // 2. attendee list
        launch(scope, activity) {
            activity.viewModel.meetingContactFlow.collect { list ->
                activity.attendeeList = list
                // With no adapter yet, attendeeList is still updated and the rows are skipped.
                activity.attendeeAdapter?.items = list
                activity.attendeeAdapter?.notifyDataSetChanged()
            }
        }

        // 3. member preferences
        launch(scope, activity) {
            // The list is unused, and any emission just triggers a refresh.
            activity.viewModel.meetingMemberPreferencesFlow.collect { list ->
                activity.refreshUi()
            }
        }

        // 4. job list
        launch(scope, activity) {
            activity.viewModel.meetingListFlow.collect { list ->
                activity.jhaAdapter?.let {
                    it.setItems(list)
                }
                activity.refreshUi()
            }
        }

        // 5. attachments
        launch(scope, activity) {
            activity.viewModel.meetingOpenFlow.collect { list ->
                activity.attachmentsAdapter?.items = list
                activity.attachmentsAdapter?.notifyDataSetChanged()
                // Counts are set before refreshUi so the refresh reads the new totals.
                activity.attachmentTotal = list.size
                activity.refreshUi()
            }
        }

        // 6. guests
        launch(scope, activity) {
            activity.viewModel.meetingAttachmentFlow.collect { list ->
                activity.guestsAdapter?.items = list
                activity.guestsAdapter?.notifyDataSetChanged()
                activity.attachmentCount = list.size
                activity.refreshUi()
            }
        }

        // 7. first section of the sent adapter
        launch(scope, activity) {
            // This collector and the next share sentAdapter. Each replaces only its own section,
            // then redraws the whole adapter.
            activity.viewModel.meetingNoteFlow.collect { list ->
                activity.sentAdapter?.sectionOneItems = list
                activity.sentAdapter?.notifyDataSetChanged()
                activity.sentJhaCount = list.size
            }
        }

        // 8. visitors, the second section of the sent adapter
        launch(scope, activity) {
            activity.viewModel.meetingTaskFlow.collect { list ->
                activity.sentAdapter?.sectionTwoItems = list
                activity.sentAdapter?.notifyDataSetChanged()
                activity.sentGuestCount = list.size
            }
        }

        // 9. topics
        launch(scope, activity) {
            activity.viewModel.meetingUiFlow.collect { list ->
                activity.topicsAdapter.submitList(list)
                activity.topicCount = list.size
            }
        }

        // 10. meeting info
        launch(scope, activity) { InfoCollector(activity) }

        // 11. meeting notes
        launch(scope, activity) { NotesCollector(activity) }
    }

    private fun launch(scope: CoroutineScope, activity: MeetingDetailActivity, block: suspend () -> Unit) {
        // Each collector gets its own coroutine because collect suspends until its flow completes,
        // so one coroutine would stall every later flow. All collectors stop when scope is
        // cancelled.
        scope.launch { block() }
    }

}
