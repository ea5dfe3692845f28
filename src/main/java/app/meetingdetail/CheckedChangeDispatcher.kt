/*
 * Writes an attendee's on-site change to the database, or refreshes the foreman picker's filter,
 * depending on kind. For the attendee case it reads the row's current item, works out both
 * attendance flags and writes them through the current account's app DAO on the IO scheduler.
 */
package app.meetingdetail

import android.widget.CompoundButton

import account.AccountUtils

import io.reactivex.rxjava3.schedulers.Schedulers

import com.solbetor.hcssmobile.observation.ForemanPickerDialog

import injection.DependencyInjector

class CheckedChangeDispatcher(
    private val target: Any,
    private val kind: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, newValue: Boolean) {
        // kind 0 expects a MeetingItemViewHolder as target, and any other value expects a
        // ForemanPickerDialog, so a target that doesn't match its kind fails the cast.
        when (kind) {
            0 -> {
                val holder = target as MeetingItemViewHolder
                val item = holder.item
                val oldValue = item?.onSite
                // If the box already matches the stored flag, nothing is written, for example when
                // binding sets isChecked to the saved value. A null item or flag falls through to
                // the id check.
                if (oldValue == null || newValue != oldValue) {
                    val id = item?.id
                    if (item != null && id != null) {
                        val activity = holder.context
                        val service = DependencyInjector.get(activity).databaseManager()
                        val dao = service.getDatabase(AccountUtils.getAccount(activity)).appDao()
                        // Clearing "on site" also clears "attended"
                        val checked1 = if (newValue) item.attended else false
                        // Example: unchecking writes attended=false and onSite=false, while
                        // checking keeps the stored attended value and sets onSite=true.
                        val checked2 = newValue
                        // The write runs on the IO scheduler with id and flags captured
                        // first.
                        Schedulers.io().scheduleDirect {
                            dao.updateAttendeeAttendance(id, checked1, checked2)
                        }
                    }
                }
            }
            else -> (target as ForemanPickerDialog).filterForemen()
        }
    }
}
