/*
 * Stands in for the Stream Chat SDK's io.getstream.chat.android.client.logger.ChatLogLevel, which
 * no registry serves: how much the chat client logs.
 */
package io.getstream.chat.android.client.logger

enum class ChatLogLevel {
    ALL,
    DEBUG,
    WARN,
    ERROR,
    NOTHING,
}
