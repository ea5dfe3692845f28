/*
 * Puts the plural selected-forms label for a count into the action mode title. The action menu
 * item is shown and enabled only when the count is above zero; a missing action mode or item is
 * skipped.
 */
package app.callbacks2

import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.forms.selection.FormSelectionActivity

class MenuCountUpdater(val fragment: FormSelectionActivity) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        val count = result as Int
        fragment.actionMode?.title =
            fragment.resources.getQuantityString(R.plurals.selected_forms_label, count, count)
        fragment.actionMenuItem?.isVisible = count > 0
        fragment.actionMenuItem?.isEnabled = count > 0
    }
}
