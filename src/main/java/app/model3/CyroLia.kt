package app.model3

/**
 * Represents a TimeCard entry for a shift.
 */
data class CyroLia(
    val _id: Long?,
    val businessUnitId: Long,
    val revision: Long,
    val date: String,
    val foremanCode: String,
    val lastSyncDate: Long,
    val lastEditDate: Long,
    val readyToSend: Boolean,
    val shift: Long,
    val approved: Boolean,
    val approvedById: Long?,
    val approvedDate: Long,
    val reviewed: Boolean,
    val reviewedById: Long?,
    val reviewedDate: Long,
    val accepted: Boolean,
    val acceptedById: Long?,
    val acceptedDate: Long,
    val rejected: Boolean,
    val rejectedById: Long?,
    val rejectedDate: Long,
    val rejectionNote: String?,
    val warningsActive: Long,
    val multiJobLinkGuid: String?,
    val guid: String?,
    val serverGuid: String?,
    val lastMyfieldSync: Long,
    val myFieldSyncStatus: SyncStatus2
) {
    /** Copy with a new sync date; the copy is no longer marked ready to send. */
    fun copy(lastSyncDate: Long, serverGuid: String? = this.serverGuid) = CyroLia(
        _id = _id,
        businessUnitId = businessUnitId,
        revision = revision,
        date = date,
        foremanCode = foremanCode,
        lastSyncDate = lastSyncDate,
        lastEditDate = lastEditDate,
        readyToSend = false,
        shift = shift,
        approved = approved,
        approvedById = approvedById,
        approvedDate = approvedDate,
        reviewed = reviewed,
        reviewedById = reviewedById,
        reviewedDate = reviewedDate,
        accepted = accepted,
        acceptedById = acceptedById,
        acceptedDate = acceptedDate,
        rejected = rejected,
        rejectedById = rejectedById,
        rejectedDate = rejectedDate,
        rejectionNote = rejectionNote,
        warningsActive = warningsActive,
        multiJobLinkGuid = multiJobLinkGuid,
        guid = guid,
        serverGuid = serverGuid,
        lastMyfieldSync = lastMyfieldSync,
        myFieldSyncStatus = myFieldSyncStatus
    )

    /**
     * Partial views of a time card's sync state.
     */
    sealed class TimeCardSyncState {
        // Carries only a row id and its serverGuid. Unlike CyroLia._id, id is non-null here,
        // so a card must have an id before one of these is built.
        data class ServerGuid(
            val id: Long,
            val serverGuid: String
        ) : TimeCardSyncState()

        // Holds both lastMyfieldSync and myFieldSyncStatus for one card id, leaving every other
        // CyroLia field out.
        data class MyFieldSync(
            val id: Long,
            val lastMyfieldSync: Long,
            val myFieldSyncStatus: SyncStatus2
        ) : TimeCardSyncState()

        // Same as MyFieldSync but without lastMyfieldSync, for when only the status is carried.
        // Because TimeCardSyncState is sealed, an exhaustive when over it must cover all three
        // cases.
        data class MyFieldSyncStatusOnly(
            val id: Long,
            val myFieldSyncStatus: SyncStatus2
        ) : TimeCardSyncState()
    }
}
