/*
 * Stands in for the Stream Chat SDK's io.getstream.chat.android.models.Message, which no registry
 * serves: a chat message as the in-memory chat server stores it.
 */
package io.getstream.chat.android.models

import java.util.Date

/**
 * Holds only part of the SDK Message's fields; pinnedAt and threadParticipants, for instance,
 * exist in the SDK but not here.
 */
data class Message(
    val id: String = "",
    val cid: String = "",
    val text: String = "",
    val html: String = "",
    val parentId: String? = null,
    val command: String? = null,
    val attachments: List<Attachment> = mutableListOf(),
    val mentionedUsersIds: List<String> = mutableListOf(),
    val mentionedUsers: List<User> = mutableListOf(),
    val replyCount: Int = 0,
    val reactionCounts: Map<String, Int> = mutableMapOf(),
    val reactionScores: Map<String, Int> = mutableMapOf(),
    val syncStatus: SyncStatus = SyncStatus.COMPLETED,
    val type: String = "",
    val latestReactions: List<Reaction> = mutableListOf(),
    val ownReactions: List<Reaction> = mutableListOf(),
    val createdAt: Date? = null,
    val updatedAt: Date? = null,
    val deletedAt: Date? = null,
    val createdLocallyAt: Date? = null,
    val user: User = User(),
    val extraData: Map<String, Any> = mutableMapOf(),
    val silent: Boolean = false,
    val showInChannel: Boolean = false,
    val replyTo: Message? = null,
    val pinned: Boolean = false,
)
