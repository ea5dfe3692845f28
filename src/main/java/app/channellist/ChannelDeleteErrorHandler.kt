/*
 * Handles a failed channel deletion. When the view model's logger allows error priority, it logs
 * the channel id, the error message and the extracted cause, then it wraps the error in a
 * DeleteChannelError event for errorEvents.
 */
package app.channellist

import app.errors.extractThrowable
import app.event.Event
import app.logging.Priority
import app.result.ChatError
import io.getstream.chat.android.models.Channel

class ChannelDeleteErrorHandler(
    val viewModel: ChannelListViewModel,
    val channel: Channel,
) : Function1<ChatError, Unit> {
    override fun invoke(error: ChatError) {
        val logger = viewModel.logger.value
        val tag = logger.tag
        // The message string is built only after this check passes.
        if (logger.validator.isLoggable(Priority.ERROR, tag)) {
            logger.delegate.log(
                Priority.ERROR,
                tag,
                "Could not delete channel with id: ${channel.id}. Error: ${error.message}. Cause: ${error.extractThrowable()}",
                null,
            )
        }
        // This runs whether or not the log line was written, so the error event is delivered even
        // when error logging is off.
        viewModel.errorEvents.i(Event(ChannelListViewModel.ErrorEvent.DeleteChannelError(error)))
    }
}
