/*
 * Sets a UI-test tag chosen by idSource: 0 for the send button, 1 for the note index search icon,
 * and every other value, negatives included, for the email field.
 */
package app.ui3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

class SemanticsTagSetter2(val idSource: Int) :
    Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (idSource) {
            0 -> {
                receiver.testTag = "send_button"
            }

            1 -> {
                receiver.testTag = "Note Index Search Icon"
            }

            else -> {
                receiver.testTag = "personInChargeEmail_field"
            }
        }
    }
}
