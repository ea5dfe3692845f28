/*
 * Asks before removing a tapped employee from the near-miss list. A tap builds a confirmation
 * dialog. Only its OK button passes the tapped position to RemoveEmployeeClickListener, which does
 * the removal. Cancel closes the dialog with no change.
 */
package app.clicks3

import android.app.AlertDialog
import android.view.View
import android.widget.AdapterView
import app.model3.Employee
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.safety.nearmisses.NearMissActivity

class EmployeeItemClickListener(
    val activity: NearMissActivity,
) : AdapterView.OnItemClickListener {

    override fun onItemClick(
        adapterView: AdapterView<*>?,
        view: View?,
        i: Int,
        l: Long,
    ) {
        // The adapter position is used as an index into activity.employees, so the rows shown must
        // be in the same order as that list.
        val employee: Employee = activity.employees[i]
        AlertDialog.Builder(activity)
            .setTitle(
                StringBuilder(activity.getString(R.string.removing_title))
                    .append(": ")
                    .append(employee.code)
                    .append(" - ")
                    .append(employee.description)
                    .toString()
            )
            .setMessage(activity.getString(R.string.removing_message))
            .setPositiveButton(
                activity.getString(android.R.string.ok),
                RemoveEmployeeClickListener(activity, i)
            )
            .setNegativeButton(activity.getString(android.R.string.cancel), null)
            .show()
    }
}
