package events

/**
 * Posted on the EventBus by NearMissOptionsWorker while it downloads the near-miss pick lists.
 */
enum class NearMissOptionsSyncEvent {
    STARTED,
    SUCCEEDED,
    FAILED
}
