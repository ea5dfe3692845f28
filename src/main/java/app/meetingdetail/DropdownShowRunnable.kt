/*
 * Opens the side-menu dropdown only while the meeting isn't marked ready to send, with a null
 * readyToSend counting as not ready, and then always dismisses the container's dropdown.
 */
package app.meetingdetail

import com.solbetor.hcssmobile.meetings.detail.MeetingDetailActivity

class DropdownShowRunnable(
    private val activity: MeetingDetailActivity
) : Runnable {

    override fun run() {
        val meeting = activity.meeting
        if (meeting != null && meeting.readyToSend != true) {
            activity.mBinding.contentArea.sideMenu.showDropDown()
        }
        activity.mBinding.contentArea.container.dismissDropDown()
    }
}
