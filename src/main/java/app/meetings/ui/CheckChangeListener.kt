package app.meetings.ui

import account.AccountUtils
import android.widget.CompoundButton
import io.reactivex.rxjava3.schedulers.Schedulers
import chatheader.ChatHeaderAction
import com.solbetor.hcssmobile.observation.ObservationActivity
import injection.DependencyInjector

class CheckChangeListener(private val owner: Any, private val type: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        when (type) {
            0 -> {
                val holder = owner as AttendeeViewHolder
                val context = holder.context
                val dao = DependencyInjector.get(context).databaseManager()
                    .getDatabase(AccountUtils.getAccount(context)).appDao()
                // This writes only when the box disagrees with the stored row. The bind-time
                // setChecked mirrors meetingEmployeeId, so it triggers nothing.
                if (isChecked && holder.attendee?.meetingEmployeeId == null) {
                    Schedulers.io().scheduleDirect(
                        AttendeeSaveTask(dao, holder)
                    )
                } else if (!isChecked && holder.attendee?.meetingEmployeeId != null) {
                    // Unchecking while a row exists runs the other task.
                    Schedulers.io().scheduleDirect(ChatHeaderAction(4, dao, holder))
                }
            }
            else -> {
                val activity = owner as ObservationActivity
                // Changes are ignored while isFormLoaded is set.
                if (activity.isFormLoaded) return
                // This flips the stored flag rather than copying isChecked, so it stays right only
                // if each change reaches here exactly once.
                activity.observation!!.isAnonymous = !activity.observation!!.isAnonymous
                activity.touchDraft()
            }
        }
    }
}
