package constraint

import Y3.Logger

/**
 * Log tag for the constraint tracking worker.
 */
object ConstraintWorkerTag {

    /**
     * The prefixed tag for "ConstraintTrkngWrkr".
     */
    val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
}
