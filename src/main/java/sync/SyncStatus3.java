package sync;

/**
 * Event-bus states of the material sync.
 */
public enum SyncStatus3 {
    SYNC_QUEUED,
    SYNC_STARTED,
    SYNC_SUCCEEDED,
    SYNC_FAILED
}
