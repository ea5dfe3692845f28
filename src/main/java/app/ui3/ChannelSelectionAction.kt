package app.ui3

import app.semantics.Semantics
import app.semantics.SemanticsReceiver

/**
 * Kind 0 and any kind other than 1 set a semantics tag. Kind 1 only casts its argument to String.
 */
internal class ChannelSelectionAction(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val semanticsAction = p1 as SemanticsReceiver
                Semantics.setTag(semanticsAction, "Note Index selection done")
            }

            1 -> {
                val notes1 = p1 as String
            }

            else -> {
                val customSemanticsAction = p1 as SemanticsReceiver
                Semantics.setTag(customSemanticsAction, "sameAsPersonInCharge_switch")
            }
        }
    }
}
