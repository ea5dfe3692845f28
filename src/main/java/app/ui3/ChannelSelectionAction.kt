/*
 * Callback whose behaviour depends on kind. Kind 0 sets the test tag "Note Index selection done"
 * on a semantics receiver, and any kind other than 0 or 1 sets "sameAsPersonInCharge_switch".
 */
package app.ui3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal class ChannelSelectionAction(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val semanticsAction = p1 as SemanticsPropertyReceiver
                semanticsAction.testTag = "Note Index selection done"
            }

            1 -> {
                // Kind 1 only casts its argument; a non-String argument throws ClassCastException.
                val notes1 = p1 as String
            }

            else -> {
                val customSemanticsAction = p1 as SemanticsPropertyReceiver
                customSemanticsAction.testTag = "sameAsPersonInCharge_switch"
            }
        }
    }
}
