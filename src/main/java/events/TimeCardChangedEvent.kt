package events

/**
 * Posted on the event bus when the time card screen has changed a card's rows (a cost code or an
 * employee added or removed): the id of that card.
 */
class TimeCardChangedEvent(@JvmField val timeCardId: Long)
