/*
 * Logs, at error level, an event that was delivered in a state unsuited to it, then returns the
 * current state unchanged so the machine stays where it was.
 */
package app.state

import logging.LogLevel

class InvalidEventHandler(
    private val attachmentList: AttachmentList
) : (AttachmentList.State, AttachmentList.Event) -> AttachmentList.State {

    override fun invoke(
        currentState: AttachmentList.State,
        event: AttachmentList.Event
    ): AttachmentList.State {
        val logger = attachmentList.logger
        val filter = logger.filter
        val tag = logger.tag
        // The filter is checked first, so the message string is built only when error logging is
        // enabled for this tag.
        if (filter.isLoggable(LogLevel.ERROR, tag)) {
            val message = "Cannot handle event $event while being in inappropriate state $currentState"
            logger.writer.log(LogLevel.ERROR, tag, message, null)
        }
        return currentState
    }
}
