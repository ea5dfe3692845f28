package sync;

/**
 * Sync states on the event bus, followed by the employee and pay class dialogs.
 */
public enum CoreSyncEvent {
    SYNC_STARTED,
    SYNC_SUCCEEDED,
    SYNC_FAILED
}
