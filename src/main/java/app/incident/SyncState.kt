package app.incident

/**
 * The sync state of a form recorded for an incident: started, changed after sending, done, sent.
 */
enum class SyncState {
    START,
    UPDATE,
    DONE,
    SENT
}
