package app.incidents.selection

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/** Tags an incident's row with its id, e.g. "incident_7". */
class JobItemSemanticsLambda(val id: Long) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.testTag = "incident_$id"
    }
}
