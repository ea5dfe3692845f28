package app.chat.ui2

/**
 * A message the backend posts into the channel [channelId]; both callers post a notice of a member
 * change, with [silent] set.
 */
data class SendMessageRequest(
    val channelId: String,
    val text: String,
    val silent: Boolean,
)
