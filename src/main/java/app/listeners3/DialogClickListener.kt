/*
 * Responds to a dialog button either by starting DispatcherResourceService for a CyroLiaActivity's
 * foreman and time card date, or by refreshing a MeetingDetailActivity's UI.
 */
package app.listeners3

import android.content.DialogInterface
import com.solbetor.hcssmobile.meetings.detail.MeetingDetailActivity
import com.solbetor.hcssmobile.ixnotia.CyroLiaActivity
import com.solbetor.hcssmobile.ixnotia.service.DispatcherResourceService
import com.solbetor.hcssmobile.utility.BaseActivity

class DialogClickListener(val activity: BaseActivity, val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        val s = activity
        // Ignores which button was pressed. type 0 expects CyroLiaActivity, and any other
        // value expects MeetingDetailActivity.
        when (type) {
            0 -> {
                s as CyroLiaActivity
                // Throws if foremanCode or timeCardData is null. The date comes from the time card
                // header entity's local date.
                DispatcherResourceService.Starter.start(s, s.foremanCode!!, s.timeCardData!!
                        .header.entity.localDate, false)
            }
            else -> (s as MeetingDetailActivity).refreshUi()
        }
    }
}
