package events

/**
 * Posted on the event bus when the time card's foreman code changes; the screens reload the card
 * for the new code.
 */
class ForemanCodeChangedEvent(@JvmField val foremanCode: String?)
