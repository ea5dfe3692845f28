package sync;

/**
 * Sync states on the event bus, followed by the note index dialogs.
 */
public enum SyncStatus {
    SYNC_STARTED,
    SYNC_SUCCEEDED,
    SYNC_FAILED
}
