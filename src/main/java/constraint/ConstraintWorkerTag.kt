package constraint

import androidx.work.Logger

/**
 * Log tag for the constraint tracking worker.
 */
object ConstraintWorkerTag {

    /**
     * The prefixed tag for "ConstraintTrkngWrkr".
     */
    val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
}
