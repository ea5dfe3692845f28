package app.model3

/**
 * Links a safety meeting to a recorded JHA (table meeting_jha, keyed by both ids).
 */
data class JhaRecordLink(
    @JvmField val meetingId: Long,

    @JvmField val jhaId: Long
)
