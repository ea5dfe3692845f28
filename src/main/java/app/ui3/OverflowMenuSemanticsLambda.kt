package app.ui3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import com.solbetor.hcssmobile.incidents.detail.DetailTab

/**
 * Kind 0 tags the node "overflow_menuItem". Any other kind only casts its argument to
 * DetailTab.
 */
internal class OverflowMenuSemanticsLambda(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val semanticsAction = p1 as SemanticsPropertyReceiver
                semanticsAction.testTag = "overflow_menuItem"
            }

            else -> {
                val item = p1 as DetailTab
            }
        }
    }

}
