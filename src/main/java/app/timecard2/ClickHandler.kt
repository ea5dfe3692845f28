/*
 * Routes clicks by kind. Kind 0 passes the clicked view, which must be non-null, to an
 * HourWeekView's day handler, and any other kind schedules a DropdownShowRunnable for a
 * MeetingDetailActivity on the main thread through RxJava.
 */
package app.timecard2

import android.view.KeyEvent
import android.view.View
import app.meetingdetail.DropdownShowRunnable
import com.solbetor.hcssmobile.meetings.detail.MeetingDetailActivity
import com.solbetor.hcssmobile.ixnotia.view.HourWeekView

class ClickHandler(private val target: KeyEvent.Callback, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as HourWeekView).onDayViewClicked(v!!)
            else -> {
                val activity = target as MeetingDetailActivity
                io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(DropdownShowRunnable(activity))
            }
        }
    }
}
