package events

/**
 * Posted on the event bus when the user has selected a job; the dashboard reloads its modules.
 */
enum class JobEvent {
    JOB_SELECTED
}
