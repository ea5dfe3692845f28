package timecard

/**
 * Posted on the event bus as the time-card grid enters or leaves entry mode (cells selected for
 * entering hours); the activity and the grid fragment hide or show their controls.
 */
enum class EntryModeEvent {
    ENTRY_MODE_ENABLED,
    ENTRY_MODE_DISABLED
}
