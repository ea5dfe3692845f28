/*
 * Stands in for the Stream Chat SDK's io.getstream.chat.android.models.Reaction, which no registry
 * serves: one user's reaction of a type on a message.
 */
package io.getstream.chat.android.models

import java.util.Date

data class Reaction(
    val messageId: String = "",
    val type: String = "",
    val score: Int = 0,
    val user: User? = null,
    val userId: String = "",
    val createdAt: Date? = null,
    val updatedAt: Date? = null,
    val enforceUnique: Boolean = false,
    val extraData: Map<String, Any> = mutableMapOf(),
)
