package app.sync

/**
 * Posted on the event bus by the photos' send-all: the photos are queued to send; the dashboard
 * follows it with its sync snackbar.
 */
enum class SyncMode {
    SYNC_QUEUED,
    SYNC_SUCCEEDED,
    SYNC_FAILED
}
