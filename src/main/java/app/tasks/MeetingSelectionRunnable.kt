package app.tasks

import app.meetings.ui.MeetingSelectionViewHolder
import account.AccountUtils

/**
 * Runs one action on a meeting row off the main thread; kind 4 (the row's button, shown only for a
 * meeting not yet sent and not scheduled) deletes the row's meeting. The list's range query sees
 * the delete and redraws.
 */
class MeetingSelectionRunnable(val holder: MeetingSelectionViewHolder, val kind: Int) : Runnable {
	override
	fun run() {
		when (kind) {
			else -> {
				val meeting = holder.meetingSelection ?: return
				val activity = holder.activity
				activity.mManager.getDatabase(AccountUtils.getAccount(activity)).appDao().deleteMeeting(meeting)
			}
		}
	}
}
