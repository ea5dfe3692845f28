/*
 * Sets a node's content description chosen by kind: kind 0 labels it as the unsent chip, and every
 * other kind sets the notes field label.
 */
package app.incidents.selection

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class IncidentChipSemanticsLambda(
    private val kind : Int
) : (Any?) -> Any {
    override fun invoke(
        p1 : Any?
    ) : Any {
        // The cast is unchecked, so an argument that is not a SemanticsPropertyReceiver throws
        // ClassCastException whatever the kind.
        val semantics = p1 as SemanticsPropertyReceiver
        return when (kind) {
            0 -> {
                semantics.contentDescription = "Unsent chip"
                Unit
            }
            else -> {
                semantics.contentDescription = "notes_field"
                Unit
            }
        }
    }
}
