/*
 * Mirrors the view model's isLoading flow onto the refresh layout: each emission sets its colors,
 * and the same flag drives both the spinner and whether the layout is enabled.
 */
package com.solbetor.hcssmobile.meetings.detail

import kotlinx.coroutines.flow.FlowCollector

class NotesCollector(private val activity: MeetingDetailActivity) {

    suspend fun collect() {
        activity.viewModel.isLoading.collect(
            Emitter(activity)
        )
    }

    class Emitter(private val activity: MeetingDetailActivity) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            activity.mBinding.run {
                // refreshLayout is nullable, so each value is ignored when the binding has none.
                refreshLayout?.run {
                    setColorSchemeResources(2131099725, 2131100685)
                    isRefreshing = value
                    isEnabled = value
                }
            }
        }
    }
}
