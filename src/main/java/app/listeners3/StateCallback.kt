package app.listeners3

import app.dao.FormDaoImpl
import app.dao.InspectionDao
import app.dao.MeetingDaoImpl
import app.dao.TimeCardDaoImpl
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
     * above 5 falls to the last branch.
     */
    override fun invoke(arg: Any?): Any {
        return when (kind) {
            0 -> {
                val fragment = target as CyroLiaSignatureFragment
                // The list is stored before refreshView so the redraw uses it.
                fragment.secondaryList = arg as List<Nothing>
                fragment.refreshView()
                Unit
            }
            1 -> {
                (arg as SemanticsPropertyReceiver).testTag = "Job: " + (target as JobSelectionItem).jobName
                Unit
            }
            2 -> {
                // This kind returns a Boolean, not Unit. It is true when the set has elements or
                // the view model already has a selection. A null set counts as empty.
                val collection = arg as Set<*>?
                collection != null && !collection.isEmpty() ||
                    (target as SelectSentJhaDialogViewModel).selection != null
            }
            3 -> {
                (target as FormDaoImpl).ObservationCursorRangeDeleteObserver2(
                    arg as androidx.collection.LongSparseArray<*, *>
                )
                Unit
            }
            4 -> {
                (target as InspectionDao).ObservationCursorRangeDeleteObserver2(
                    arg as androidx.collection.LongSparseArray<*, *>
                )
                Unit
            }
            5 -> {
                (target as MeetingDaoImpl).ObservationCursorRangeDeleteObserver(
                    arg as androidx.collection.LongSparseArray<*, *>
                )
                Unit
            }
            else -> {
                (target as TimeCardDaoImpl).ObservationCursorRangeDeleteObserver2(
                    arg as androidx.collection.LongSparseArray<*, *>
                )
                Unit
            }
        }
    }
}
