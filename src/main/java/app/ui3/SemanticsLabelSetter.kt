/*
 * Sets a UI-test tag chosen by idString. Cases 0 and 1 and the fallback cast the receiver to
 * SemanticsPropertyReceiver, which throws for any other type; case 2 accepts anything.
 */
package app.ui3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

class SemanticsLabelSetter(val idString: Int) :
    Function1<Any?, Unit> {
    override fun invoke(receiver: Any?) {
        when (idString) {
            0 -> {
                (receiver as SemanticsPropertyReceiver).testTag = "navigateHome_button"
            }

            1 -> {
                (receiver as SemanticsPropertyReceiver).testTag = "Note Index Search Clear"
            }

            2 -> {
                // Text callback that ignores its value.
            }

            else -> {
                (receiver as SemanticsPropertyReceiver).testTag = "personMostFamiliarPhone_field"
            }
        }
    }
}
