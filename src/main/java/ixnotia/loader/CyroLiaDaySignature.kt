package ixnotia.loader

/**
 * The columns the time card loader reads when it clears the other unsent, job-less cards of the
 * same date and foreman: the card's id first, then its date, last sync and last edit times (a
 * card synced after its last edit holds nothing unsent).
 */
object CyroLiaDaySignature {
    @JvmField
    val columns = arrayOf("ixnotia._id", "date", "last_sync_date", "last_edit_date")
}
