package app.callbacks2

import T0.p0_2
import com.google.android.material.appbar.MaterialToolbar
import com.solbetor.hcssmobile.forms.selection.FormSelectionActivity

/**
 * kind 0 expects a String title; any other kind expects an Int. A wrong type throws.
 */
class ToolbarTitleAction(val target: Any, val kind: Int) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> ((target as FormSelectionActivity).binding.view as MaterialToolbar).setTitle(result as String)
            else -> (target as p0_2).j(result as Int)
        }
    }
}
