package app.model3

/**
 * Where a time card stands against its MyField copy. Stored by name.
 */
enum class SyncStatus2 {
    UP_TO_DATE,
    NEEDS_UPDATE,
    DISMISSED
}
