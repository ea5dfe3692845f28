package events

/**
 * Posted on the EventBus by the sync workers: a sync's progress and outcome, and the sign-in
 * checks of the main sync that send the user on from the login screen.
 */
enum class SyncEvent {
    SYNC_QUEUED,
    SYNC_STARTED,
    SYNC_SUCCEEDED,
    SYNC_FAILED,
    NO_BUSINESS_UNIT_ACCESS,
    INVALID_EMPLOYEE_CODE,
    RELEASE_LOGIN_DIALOG
}
