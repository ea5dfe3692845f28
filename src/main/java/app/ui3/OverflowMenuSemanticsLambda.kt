package app.ui3

import app.semantics.Semantics
import app.semantics.SemanticsReceiver
import com.solbetor.hcssmobile.incidents.detail.IncidentDetailItem

/**
 * Kind 0 tags the node "overflow_menuItem". Any other kind only casts its argument to
 * IncidentDetailItem.
 */
internal class OverflowMenuSemanticsLambda(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val semanticsAction = p1 as SemanticsReceiver
                Semantics.setTag(semanticsAction, "overflow_menuItem")
            }

            else -> {
                val item = p1 as IncidentDetailItem
            }
        }
    }

}
