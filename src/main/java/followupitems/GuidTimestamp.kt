package followupitems

/**
 * A follow-up item's guid with the time it was recorded.
 */
data class GuidTimestamp(
    val guid: String,

    val timestamp: Long
)
