/*
 * Handles clicks in one of two modes chosen by kind. Kind 0 opens a copy-schedule dialog for the
 * schedule screen's time card and selected entry, and any other kind opens the dropdown of the
 * clicked auto-complete field. Casts are unchecked, so a wrong target or view type throws
 * ClassCastException.
 */
package app.listeners3

import android.os.Bundle
import android.view.View
import app.args.ArgsBundles
import app.timecard.TimeCard2
import com.solbetor.hcssmobile.ixnotia.CopyScheduleDialog
import com.solbetor.hcssmobile.ixnotia.ScheduleFragment
import com.solbetor.hcssmobile.views.InstantAutoCompleteTextView

class DropdownClickHandler(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = target as ScheduleFragment
                // The header entity must be a TimeCard2, or the cast throws ClassCastException.
                val timeCardId = (fragment.timeCard.header.entity as TimeCard2)
                    .timeCardId()
                val selectedEntry = fragment.getSelectedEntry().id
                // The time card id goes under the args_time_card_id key, and the selected entry
                // id goes under args_resource_id.
                val args: Bundle = ArgsBundles.withLong(timeCardId, "args_time_card_id")
                args.putLong("args_resource_id", selectedEntry)
                val dialog = CopyScheduleDialog()
                dialog.setArguments(args)
                dialog.show(fragment.parentFragmentManager, null)
            }
            else -> {
                val inputField = view as InstantAutoCompleteTextView
                inputField.showDropDown()
            }
        }
    }
}
