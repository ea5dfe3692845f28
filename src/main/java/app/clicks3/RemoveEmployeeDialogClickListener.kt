/*
 * A button press passes the stored position, as a Long, to the hosting activity's resetForJob; a
 * detached fragment makes the !! throw.
 */
package app.clicks3

import android.content.DialogInterface
import com.solbetor.hcssmobile.safety.nearmisses.NearMissActivity

class RemoveEmployeeDialogClickListener(
    val fragment: NearMissActivity.RemoveEmployeesDialogFragment,
    val position: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val activity = fragment.activity as NearMissActivity?
        activity!!.resetForJob(position.toLong())
    }
}
