/*
 * Kind 0 sets the filter menu item's title to a count-based selection label. Any other kind
 * forwards the result, cast to String, to a wrapped function; a non-String result throws.
 */
package app.callbacks2

import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.forms.selection.FormSelectionFragment

class TitleHandler(val target: Any, val kind: Int) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val count = result as Int
                with(target as FormSelectionFragment) {
                    if (count > 0) {
                        filterMenuItem?.title =
                            getString(R.string.action_mode_close_title_selection, count.toString())
                    } else {
                        // A zero or negative count clears the title rather than showing a number.
                        filterMenuItem?.title = ""
                    }
                }
            }
            else -> (target as (Any?) -> Any?).invoke(result as String)
        }
    }
}
