/*
 * Receives meeting types, sets nameAdapter's full and filtered lists to the same list, rebinds it,
 * then refreshes the activity.
 */
package com.solbetor.hcssmobile.meetings.detail

import kotlinx.coroutines.flow.FlowCollector
import app.model3.MeetingType

class JobsFlowConsumer(private val activity: MeetingDetailActivity) : FlowCollector<List<MeetingType>> {

    override suspend fun emit(value: List<MeetingType>) {
        activity.nameAdapter?.run {
            allTypes = value
            filteredTypes = value
            notifyDataSetChanged()
        }

        // This runs even when nameAdapter is null and the list is dropped.
        activity.refreshUi()
    }
}
