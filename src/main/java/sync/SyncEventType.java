package sync;

/**
 * Posted on the event bus by the inspections sync as it starts and ends; the inspection screens follow it with their refresh spinner.
 */
public enum SyncEventType {
    SYNC_STARTED,
    SYNC_SUCCEEDED,
    SYNC_FAILED
}
