package app.listeners3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import app.ui3.JobSelectionItem
import com.solbetor.hcssmobile.dialogs.SelectSentJhaDialogViewModel
import com.solbetor.hcssmobile.ixnotia.CyroLiaSignatureFragment

/**
 * Function1 whose action on the argument is chosen by [kind].
 */
class StateCallback(
    private val target: Any,
    private val kind: Int
) : Function1<Any?, Any> {
    /**
     * Casts are unchecked, so a mismatched kind and target throw ClassCastException. Any kind
     * above 1 falls to the last branch.
     */
    override fun invoke(arg: Any?): Any {
        return when (kind) {
            0 -> {
                val fragment = target as CyroLiaSignatureFragment
                // The list is stored before refreshViews so the redraw uses it.
                fragment.weekAnswers = arg as List<Nothing>
                fragment.refreshViews()
                Unit
            }
            1 -> {
                (arg as SemanticsPropertyReceiver).testTag = "Job: " + (target as JobSelectionItem).code
                Unit
            }
            else -> {
                // This kind returns a Boolean, not Unit. It is true when the set has elements or
                // the view model already has a selection. A null set counts as empty.
                val collection = arg as Set<*>?
                collection != null && !collection.isEmpty() ||
                    (target as SelectSentJhaDialogViewModel).selectedIds.value != null
            }
        }
    }
}
