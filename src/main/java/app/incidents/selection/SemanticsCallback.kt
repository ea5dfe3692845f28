/*
 * Serves as a callback whose behaviour is chosen by variant. Variant 0 sets the receiver's content
 * description for the empty incident list, and any other variant only casts its argument to
 * LocalTime.
 */
package app.incidents.selection

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import java.time.LocalTime

class SemanticsCallback(val variant: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                val semanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
                semanticsPropertyReceiver.contentDescription = "Empty incident list"
            }
            else -> p1 as LocalTime
        }
    }
}
