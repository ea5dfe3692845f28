/*
 * Semantics block that sets the receiver's content description to "Job selection done".
 */
package app.ui3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class JobSelectionDoneSemantics:(SemanticsPropertyReceiver)->Unit{
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "Job selection done"
    }
}
