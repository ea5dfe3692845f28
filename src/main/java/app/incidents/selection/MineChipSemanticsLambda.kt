/*
 * Kind 0 labels a semantics node as the mine chip; any other kind casts its argument to LocalTime
 * and returns Unit.
 */
package app.incidents.selection

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import java.time.LocalTime

class MineChipSemanticsLambda(
    private val kind : Int
) : (Any?) -> Any {
    override fun invoke(
        p1 : Any?
    ) : Any {
        return when (kind) {
            0 -> {
                // Each branch casts only to the type its own kind expects, so a mismatched
                // argument throws ClassCastException in that branch.
                val semantics = p1 as SemanticsPropertyReceiver
                semantics.contentDescription = "Mine chip"
                Unit
            }
            else -> {
                val time = p1 as LocalTime
                Unit
            }
        }
    }
}
