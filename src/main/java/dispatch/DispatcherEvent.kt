package dispatch

/**
 * Posted on the event bus by DispatcherResourceService once it has asked the dispatcher for the
 * foreman's crew: whether any resources came back.
 */
enum class DispatcherEvent {
    NO_RESOURCES,
    RETRIEVED_RESOURCES
}
