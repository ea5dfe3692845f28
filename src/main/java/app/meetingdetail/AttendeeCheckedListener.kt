package app.meetingdetail

import android.widget.CompoundButton

import account.AccountUtils

import io.reactivex.rxjava3.schedulers.Schedulers

import injection.DependencyInjector

class AttendeeCheckedListener(
    private val viewHolder: MeetingItemViewHolder
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, newValue: Boolean) {
        val holder = viewHolder
        val item = holder.item
        val oldValue = item?.attended
        // Writes only when the value differs from the bound item. Setting isChecked during bind to
        // the stored value therefore does nothing.
        if (oldValue == null || newValue != oldValue) {
            val id = item?.id
            if (item != null && id != null) {
                val activity = viewHolder.context
                val service = DependencyInjector.get(activity).databaseManager()
                val dao = service.getDatabase(AccountUtils.getAccount(activity)).appDao()
                val checked1 = newValue
                // Checking "attended" also marks the attendee as on site
                val checked2 = if (newValue) true else item.onSite
                // The DAO write runs on the IO scheduler. id and both flags are captured
                // before it runs.
                Schedulers.io().scheduleDirect {
                    dao.updateAttendeeAttendance(id, checked1, checked2)
                }
            }
        }
    }
}
