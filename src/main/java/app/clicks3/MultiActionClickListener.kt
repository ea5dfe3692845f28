/*
 * Routes a click by kind. 0 opens a multi-select employee picker over the near-miss screen, 2
 * starts a backup restore and 3 saves a radio choice. 4 fires the message composer's commands
 * callback, and every other kind, 1 included, opens the issues dialog from the send-all dialog.
 * The target must have the type its kind casts to, or the click throws ClassCastException.
 */
package app.clicks3

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import app.listeners3.RadioEntryViewHolder
import com.solbetor.hcssmobile.BackupActivity
import com.solbetor.hcssmobile.dashboard.SendAllDialog
import com.solbetor.hcssmobile.dashboard.ViewIssuesDialog
import com.solbetor.hcssmobile.fragments.EmployeePicker
import com.solbetor.hcssmobile.safety.nearmisses.NearMissActivity
import io.getstream.chat.android.ui.feature.messages.composer.content.DefaultMessageComposerLeadingContent

/**
 * Click listener that runs one of several actions on [target], chosen by [kind].
 */
class MultiActionClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val t = target
        when (kind) {
            0 -> {
                t as NearMissActivity
                val employeeFragment: EmployeePicker? =
                    EmployeePicker()
                val args: Bundle = Bundle()
                // The picker reads these four flags from its arguments bundle, and it is shown
                // with no fragment tag.
                args.putBoolean("isMultiSelect", true)
                args.putBoolean("allowSourceToggle", true)
                args.putBoolean("isFromFragment", false)
                args.putBoolean("isForemanList", false)
                employeeFragment?.setArguments(args)
                employeeFragment?.show(
                    t.supportFragmentManager,
                    null as String?
                )
            }
            2 -> {
                t as BackupActivity
                // The restore code is the typed text with R appended, so "AB12" goes in as
                // "AB12R".
                t.restoreBackup(t.mBinding.inputField.text.toString() + "R")
            }
            3 -> (t as RadioEntryViewHolder).saveChoice(view as RadioButton)
            4 -> {
                t as DefaultMessageComposerLeadingContent
                // If no commands listener is set, the click does nothing.
                t.commandsButtonClickListener?.invoke()
            }
            else -> ViewIssuesDialog().show((t as SendAllDialog).parentFragmentManager, null)
        }
    }
}
