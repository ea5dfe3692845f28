/*
 * Keeps a MeetingDetailActivity in step with its view model by collecting each view-model flow and
 * writing every emitted list into an adapter, a count field or both on the activity. load starts
 * each collector as its own coroutine in the caller's scope, so the collectors run side by side
 * and stop when that scope is cancelled.
 */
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

        // 3. member preferences
        launch(scope, activity) {
            // collect suspends until its flow ends, so each flow gets its own launch; two collects
            // in one coroutine would leave the second waiting on the first. This collector ignores
            // the list and only calls refreshUi.
            activity.viewModel.meetingPreferenceFlow.collect { list ->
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
                // The count comes from the emitted list, not from the adapter, so it is set even
                // when attachmentsAdapter is null.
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
            // This collector and the next one write only sentAdapter and a count and never call
            // refreshUi.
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
                activity.refreshUi()
            }
        }

        // 10. meeting info
        launch(scope, activity) { InfoCollector(activity) }

        // 11. meeting notes
        launch(scope, activity) { NotesCollector(activity) }
    }

    private fun launch(scope: CoroutineScope, activity: MeetingDetailActivity, block: suspend () -> Unit) {
        // The helper returns without waiting, and the block runs later inside scope.
        scope.launch { block() }
    }

}
