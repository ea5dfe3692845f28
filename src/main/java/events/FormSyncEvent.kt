package events

/**
 * Posted on the EventBus by the forms sync: the run's progress and outcome, and FORM_SENT when
 * recorded forms were waiting to be sent.
 */
enum class FormSyncEvent {
    QUEUED,
    SUCCESS,
    FAILED,
    FORM_SENT
}
