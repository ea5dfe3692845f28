/*
 * Stands in for the Stream Chat SDK's io.getstream.chat.android.models.SearchMessagesResult, which
 * no registry serves: one page of a message search and the key of the next.
 */
package io.getstream.chat.android.models

data class SearchMessagesResult(
    val messages: List<Message> = emptyList(),
    val next: String? = null,
    val previous: String? = null,
)
