/*
 * Receives a count and updates the form selection screen's header: a positive count shows the
 * filter menu item and the selection title. Only kind 0 does anything.
 */
package app.callbacks2

import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.forms.selection.FormSelectionFragment

class CountHandler(val target: Any, val kind: Int) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                with(target as FormSelectionFragment) {
                    if (result as Int > 0) {
                        filterMenuItem?.isVisible = true
                        binding.titleView.text = getString(R.string.title_forms_list_selection)
                    } else {
                        // A zero or negative count hides the filter item and shows the
                        // upcoming-forms title instead.
                        filterMenuItem?.isVisible = false
                        binding.titleView.text = getString(R.string.title_upcoming_forms)
                    }
                }
            }
        }
    }
}
