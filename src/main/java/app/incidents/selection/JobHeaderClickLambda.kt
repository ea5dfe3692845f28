package app.incidents.selection

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/** Tags a job's header with the job's id, e.g. "job_3". */
class JobHeaderClickLambda(val jobId: Long) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.testTag = "job_$jobId"
    }
}
