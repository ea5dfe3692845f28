package app.chat5

/**
 * What the chat screen shows in its bottom sheet; null while nothing is selected.
 */
enum class ChannelSelection {
    SELECTED_CHANNEL
}
