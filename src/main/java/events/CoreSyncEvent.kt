package events

/**
 * Posted on the event bus as a core sync starts and ends.
 */
enum class CoreSyncEvent {
    SYNC_STARTED,
    SYNC_SUCCEEDED,
    SYNC_FAILED,
}
