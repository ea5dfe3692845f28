/*
 * Reacts to each meeting from the view model's meetingFlow. It stores the meeting on the activity
 * and refreshes the menu and UI. It then locks or unlocks the edit controls and list adapters
 * according to readyToSend and the scheduling flags. Finally, if the meeting has not started and
 * is not dated today, it shows a confirmation dialog that must be answered. collect suspends until
 * the flow ends, so it has to run in a coroutine scoped to the activity.
 */
package com.solbetor.hcssmobile.meetings.detail

import android.view.View
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.flow.FlowCollector
import app.listeners3.DialogConfirmListener
import app.meetingdetail.ClearFilterClickListener
import app.model3.Meeting
import org.joda.time.LocalDate
import com.solbetor.hcssmobile.R

class HeaderCollector(private val activity: MeetingDetailActivity) {

    suspend fun collect() {
        activity.viewModel.meetingFlow.collect(
            Emitter(activity)
        )
    }

    class Emitter(private val activity: MeetingDetailActivity) : FlowCollector<Meeting?> {
        override suspend fun emit(value: Meeting?) {
            // The field is assigned before the checks, so a null meeting, or one missing hour or
            // minute, still replaces the old value while the screen and dialog stay untouched.
            activity.meeting = value
            if (value == null || value.hour == null || value.minute == null) return
            activity.invalidateOptionsMenu()
            activity.refreshUi()
            val meeting = activity.meeting
            if (meeting != null) {
                val ready = meeting.readyToSend
                // A ready-to-send meeting is read-only: the banner shows the locked view, the
                // empty state and all four app bar buttons are hidden, and the pickers and inputs
                // stop taking clicks or focus.
                if (ready) {
                    activity.mBinding.run {
                        errorBanner.run {
                            editableView.visibility = View.GONE
                            statusView.visibility = View.GONE
                            lockedView.visibility = View.VISIBLE
                        }
                        emptyState.container.visibility = View.GONE
                        appBar.run {
                            saveButton.visibility = View.GONE
                            addButton.visibility = View.GONE
                            editButton.visibility = View.GONE
                            deleteButton.visibility = View.GONE
                        }
                        contentArea.run {
                            datePicker.isClickable = false
                            timePicker.isClickable = false
                            titleInput.isFocusable = false
                            titleInput.isFocusableInTouchMode = false
                            jobInput.isFocusable = false
                            jobInput.isFocusableInTouchMode = false
                            locationInput.isFocusable = false
                            locationInput.isFocusableInTouchMode = false
                        }
                        sideMenu.run {
                            notesInput.isFocusable = false
                            notesInput.isFocusableInTouchMode = false
                        }
                    }
                } else {
                    val isSched = meeting.isScheduled
                    // For an editable meeting, either scheduling flag selects the locked banner
                    // view, otherwise the editable one; statusView is left to InfoCollector here.
                    if (isSched || meeting.isScheduledForJob) {
                        activity.mBinding.run {
                            errorBanner.editableView.visibility = View.GONE
                            errorBanner.lockedView.visibility = View.VISIBLE
                        }
                    } else {
                        activity.mBinding.run {
                            errorBanner.editableView.visibility = View.VISIBLE
                            errorBanner.lockedView.visibility = View.GONE
                        }
                    }
                    activity.mBinding.run {
                        emptyState.container.visibility = View.VISIBLE
                        appBar.run {
                            saveButton.visibility = View.VISIBLE
                            addButton.visibility = View.VISIBLE
                            editButton.visibility = View.VISIBLE
                            deleteButton.visibility = View.VISIBLE
                        }
                        contentArea.run {
                            datePicker.isClickable = true
                            timePicker.isClickable = true
                            titleInput.isFocusable = true
                            titleInput.isFocusableInTouchMode = true
                            // The job field stays read-only when the meeting is scheduled for a
                            // job: isScheduledForJob true gives focusable false.
                            val notScheduledForJob = !activity.meeting!!.isScheduledForJob
                            jobInput.isFocusable = notScheduledForJob
                            jobInput.isFocusableInTouchMode = notScheduledForJob
                            locationInput.isFocusable = true
                            locationInput.isFocusableInTouchMode = true
                        }
                        sideMenu.run {
                            notesInput.isFocusable = true
                            notesInput.isFocusableInTouchMode = true
                        }
                    }
                }
                // Each adapter gets the inverse of readyToSend and a full rebind; guestsAdapter
                // and sentAdapter are skipped while null.
                activity.mTopicAdapter.run {
                    editable = !activity.meeting!!.readyToSend
                    notifyDataSetChanged()
                }
                activity.guestsAdapter?.run {
                    editable = !activity.meeting!!.readyToSend
                    notifyDataSetChanged()
                }
                activity.sentAdapter?.run {
                    editable = !activity.meeting!!.readyToSend
                    notifyDataSetChanged()
                }
            }

            // Ask the user when a meeting that has not started is not dated today
            if (value.hasStarted) return
            // Plain string equality against the yyyy-MM-dd text that Joda's LocalDate produces in
            // the default time zone.
            val today = LocalDate.now().toString()
            if (value.date == today) return

            // Dismissing the previous dialog keeps at most one on screen, since every emission
            // that gets this far builds a new one.
            activity.sendDialog?.dismiss()
            activity.sendDialog = AlertDialog.Builder(activity).run {
                setMessage(R.string.meeting_not_dated_today)
                // Not cancelable, so the user must pick a button; OK hands this meeting to
                // ClearFilterClickListener.
                setCancelable(false)
                setPositiveButton(R.string.label_ok, ClearFilterClickListener(activity, value))
                setNegativeButton(R.string.no, DialogConfirmListener(activity, 2))
                show()
            }
        }
    }
}
