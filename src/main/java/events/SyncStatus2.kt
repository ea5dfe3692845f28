package events

/**
 * Sync states on the event bus that the dashboard follows: queued, succeeded, failed.
 */
enum class SyncStatus2 {
    SYNC_QUEUED,
    SYNC_SUCCEEDED,
    SYNC_FAILED
}
