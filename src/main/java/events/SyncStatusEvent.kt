package events

/**
 * Posted on the event bus by the near-miss screen as its records are queued to send; the
 * dashboard follows it with its sync snackbar.
 */
enum class SyncStatusEvent {
    SYNC_QUEUED,
    SYNC_SUCCEEDED,
    SYNC_FAILED
}
