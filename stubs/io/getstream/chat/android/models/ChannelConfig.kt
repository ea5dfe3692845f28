/*
 * Stands in for the Stream Chat SDK's io.getstream.chat.android.models.ChannelConfig, which no
 * registry serves: what a channel type allows.
 */
package io.getstream.chat.android.models

data class ChannelConfig(
    val type: String = "",
    val typingEventsEnabled: Boolean = true,
    val readEventsEnabled: Boolean = true,
    val reactionsEnabled: Boolean = true,
    val repliesEnabled: Boolean = true,
    val uploadsEnabled: Boolean = true,
    val muteEnabled: Boolean = true,
    val commands: List<Command> = mutableListOf(),
)
