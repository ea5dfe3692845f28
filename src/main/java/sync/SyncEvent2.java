package sync;

/**
 * Event-bus states of the maintenance request sync.
 */
public enum SyncEvent2 {
    SYNC_QUEUED,
    SYNC_SUCCEEDED,
    SYNC_FAILED
}
