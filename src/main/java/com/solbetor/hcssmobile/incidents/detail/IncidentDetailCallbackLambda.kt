/*
 * Routes one callback to one of three actions chosen by kind. Kind 0 deletes attachments through
 * the view model. Kind 1 stores a new second address line in the details state and then launches
 * the update. Any other kind refreshes a meeting dialog's attendee list.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.lifecycle.viewModelScope
import com.solbetor.hcssmobile.meetings.MeetingEmployeeDialog
import kotlinx.coroutines.launch
import meeting.MeetingEmployeeJoin
import kotlinx.coroutines.flow.MutableStateFlow
import app.incident.IncidentDetailDetailsUiState

class IncidentDetailCallbackLambda (
    private val owner: Any,
    private val kind: Int
): (Any?) -> Unit {


    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                val list = p0 as List<*>
                val s = owner as IncidentDetailViewModel
                // The deletion runs in viewModelScope, so it is cancelled once the view model is
                // cleared.
                s.viewModelScope.launch(block = DeleteAttachmentsCoroutine(s, list, null))
            }
            1 -> {
                val text = p0 as String
                val s = owner as IncidentDetailViewModel
                var k02: MutableStateFlow<IncidentDetailDetailsUiState>
                var current: IncidentDetailDetailsUiState
                // The loop repeats compareAndSet until no other writer changed detailsState
                // between the read and the write, so a concurrent change to another field is kept.
                do {
                    k02 = s.detailsState
                    current = k02.value
                } while (k02.compareAndSet(current, current.copy(address2 = text)).not())

                // Launched only after detailsState already holds the new text.
                s.launchUpdate(UpdateAddress2Coroutine(s, text))
            }
            else -> {
                // With no adapter nothing happens. In every branch a wrong type for owner or the
                // argument throws ClassCastException.
                val list = p0 as List<MeetingEmployeeJoin>
                val k = owner as MeetingEmployeeDialog
                k.adapter?.apply {
                    attendees = list
                    notifyDataSetChanged()
                }
            }
        }
    }
}
