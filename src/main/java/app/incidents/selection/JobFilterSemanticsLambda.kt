/*
 * Sets the node's content description to "Job filter"; the argument is cast unchecked to
 * SemanticsPropertyReceiver.
 */
package app.incidents.selection

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class JobFilterSemanticsLambda : (Any?) -> Any {

    override fun invoke(
        p1 : Any?
    ) = (p1 as SemanticsPropertyReceiver).run{
        contentDescription = "Job filter"
    }
}
