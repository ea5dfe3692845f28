package sync;

/**
 * Event-bus events of the observation sync; SEND asks the listening screen to tell the user the item is being sent.
 */
public enum SyncEvent {
    SYNC_SUCCEEDED,
    SYNC_FAILED,
    SEND
}
