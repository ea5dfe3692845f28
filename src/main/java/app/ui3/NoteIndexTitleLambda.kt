/*
 * Kind 0 sets the test tag "Note Index Title" on a semantics receiver. Any other kind only casts
 * its argument to String and throws when it is not one.
 */
package app.ui3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal class NoteIndexTitleLambda(private val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when(kind) {
            0 -> {
                val p = p1 as SemanticsPropertyReceiver
                p.testTag = "Note Index Title"
            }

            else -> {
                val p1 = p1 as String
            }
        }
    }
}
