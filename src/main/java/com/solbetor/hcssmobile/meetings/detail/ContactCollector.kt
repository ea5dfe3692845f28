/*
 * Keeps the activity's selectedJha equal to the latest value of the view model's
 * meetingNumberFlow, null included; collect suspends for as long as that flow runs.
 */
package com.solbetor.hcssmobile.meetings.detail

import kotlinx.coroutines.flow.FlowCollector
import app.model3.MeetingType

class ContactCollector(private val activity: MeetingDetailActivity) {

    suspend fun collect() {
        activity.viewModel.meetingNumberFlow.collect(
            Emitter(activity)
        )
    }

    class Emitter(private val activity: MeetingDetailActivity) : FlowCollector<MeetingType?> {
        override suspend fun emit(value: MeetingType?) {
            activity.selectedJha = value
        }
    }
}
