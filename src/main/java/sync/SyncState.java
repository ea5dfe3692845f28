package sync;

/**
 * Sync states on the event bus, followed by the add-forms screen.
 */
public enum SyncState {
    QUEUED,
    SUCCESS,
    FAILED
}
