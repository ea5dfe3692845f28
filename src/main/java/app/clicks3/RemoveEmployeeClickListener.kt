/*
 * Removes the employee at the confirmed position from the activity's list, then refills the
 * adapter from that list so the rows shown match it.
 */
package app.clicks3

import android.content.DialogInterface
import com.solbetor.hcssmobile.safety.nearmisses.NearMissActivity

class RemoveEmployeeClickListener(
    val activity: NearMissActivity,
    val position: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.employees.removeAt(position)
        activity.empAdapter.clear()
        activity.empAdapter.addAll(activity.employees)
        activity.empAdapter.notifyDataSetChanged()
    }
}
