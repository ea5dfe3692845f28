/*
 * Kind 0 switches the form list into or out of selection mode from a Boolean: it sets the adapter
 * flag, hides the action button while selecting, tells the listener, and redraws all rows. Kind 1
 * copies a String into a Compose state.
 */
package app.callbacks2

import android.view.View
import androidx.compose.runtime.MutableState
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.solbetor.hcssmobile.forms.selection.FormSelectionFragment

class StateHandler(val target: Any, val kind: Int) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                with(target as FormSelectionFragment) {
                    adapter.inSelectionMode = result as Boolean
                    (binding!!.actionButton as FloatingActionButton).visibility =
                        if (result) View.INVISIBLE else View.VISIBLE
                    listener?.setActionModeActive(result)
                    // Rebinding every row lets each one pick up the new inSelectionMode flag.
                    adapter.notifyDataSetChanged()
                }
            }
            1 -> (target as MutableState<String>).value = result as String
        }
    }
}
