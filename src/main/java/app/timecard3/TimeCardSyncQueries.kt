package app.timecard3

/**
 * Columns TimeCardSynchronizer reads from the provider's cursors, in the order it reads them.
 */
object EmployeeQuery {
    /** The employee guid, joined into the server request's employee list. */
    @JvmField
    val PROJECTION = arrayOf("guid")
}

object TimeCardQuery {
    @JvmField
    val PROJECTION = arrayOf("ixnotia._id", "revision")
}

object HeavyJobQuery {
    /** Row id, cost code and position; quantities are matched to work entries by position. */
    @JvmField
    val PROJECTION = arrayOf("_id", "cost_code_id", "position")
}

object ResourceQuery {
    @JvmField
    val PROJECTION = arrayOf("_id")
}
