package events

/**
 * A sticky event the dashboard consumes once, showing its queued message.
 */
enum class SyncSucceededEvent {
    SYNC_QUEUED
}
