/*
 * Dispatches one click by kind, casting the untyped owner to the class that kind expects, so a
 * kind paired with the wrong owner throws on click. Views are reached through the owner's binding
 * with !!, so the binding must still exist when the click arrives. The meeting case builds a new
 * dialog on each click and shows it under a fixed tag on the holder's fragment manager.
 */
package app.listeners3

import android.os.Bundle
import android.view.View
import app.meetingdetail.MeetingEntryViewHolder
import com.solbetor.hcssmobile.material.MaterialDetailFragment
import com.solbetor.hcssmobile.meetings.MeetingSignatureDialog
import com.solbetor.hcssmobile.ixnotia.CopyTimeCardDialog
import com.solbetor.hcssmobile.views.InstantAutoCompleteTextView

// Kind 0 opens the job code list, 1 switches the open material dropdown, any other kind
// opens the signature dialog of a meeting employee.
class ClickDispatcher(val owner: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(p1: View) {
        when (kind) {
            0 -> {
                val viewBinding = (owner as CopyTimeCardDialog).binding!!
                (viewBinding.jobCodeInput as InstantAutoCompleteTextView).showDropDown()
            }
            1 -> {
                val fragment = owner as MaterialDetailFragment
                // Before the material data loads the click does nothing. After that, the first
                // dropdown closes before the second opens, so only one list is shown.
                if (fragment.dataLoaded) {
                    fragment.viewBinding!!.dropdown1.dismissDropDown()
                    fragment.viewBinding!!.dropdown2.showDropDown()
                }
            }
            else -> {
                val holder = owner as MeetingEntryViewHolder
                val item = holder.item
                if (item != null) {
                    val editable = holder.editable
                    val args = Bundle()
                    args.putLong("meeting_employee_id", item.meetingEmployeeId)
                    args.putBoolean("extra_editable", editable)
                    val fragment = MeetingSignatureDialog()
                    fragment.arguments = args
                    fragment.show(
                            holder.dialogHandler.supportFragmentManager,
                            "signature_dialog"
                    )
                }
            }
        }
    }
}
