package attendees

import android.widget.CompoundButton
import com.solbetor.hcssmobile.meetings.MeetingEmployeeDialog

/**
 * The meeting employee dialog's job switch: unchecked (the dialog's start state) lists all
 * employees, checked only the job's, and each change runs the query again.
 */
class ToggleCheckedListener(private val dialog: MeetingEmployeeDialog) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        dialog.allEmployees = !isChecked
        dialog.reloadEmployees()
    }
}
