package app.chat.model

/**
 * The kinds of chat channel the app creates and lists; [text] is the channel's type as the chat server stores it.
 */
enum class ChannelType(val text: String) {
    DIRECT("direct"),
    GROUP("group"),
    TOPIC("topic")
}
