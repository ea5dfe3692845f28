/*
 * Shows the error banner's status view while meetingDetailUiFlow emits true and hides it on false,
 * applying each emitted value in order for as long as collection runs.
 */
package com.solbetor.hcssmobile.meetings.detail

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class InfoCollector(private val activity: MeetingDetailActivity) {

    suspend fun collect() {
        activity.viewModel.meetingDetailUiFlow.collect(
            Emitter(activity)
        )
    }

    class Emitter(private val activity: MeetingDetailActivity) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            activity.mBinding.errorBanner.statusView.visibility = if (value) View.VISIBLE else View.GONE
        }
    }
}
