package app.dao

/**
 * A diary note index entry's note, written back to its row by id.
 */
data class NoteIndexEntry(
    @JvmField val id: Long,

    @JvmField val note: String
)
