package app.callbacks2

import androidx.compose.runtime.MutableIntState
import com.google.android.material.appbar.MaterialToolbar
import com.solbetor.hcssmobile.forms.selection.FormSelectionActivity

/**
 * kind 0 expects a String title; any other kind sets an Int state (the incident detail's tab).
 * A wrong type throws.
 */
class ToolbarTitleAction(val target: Any, val kind: Int) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> ((target as FormSelectionActivity).binding.view as MaterialToolbar).setTitle(result as String)
            else -> (target as MutableIntState).intValue = result as Int
        }
    }
}
