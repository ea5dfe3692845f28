package app.chat5

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User
import kotlinx.coroutines.withContext

/**
 * Updates channel members: adds users not yet in the channel, removes existing members not in the new set.
 * Both calls run on [ChatActivityRepositoryImpl.dispatcher].
 */
internal class UpdateMembersContinuation(
    private val repository: ChatActivityRepositoryImpl,
    private val channel: Channel,
    private val members: Set<User>,
) {
    suspend operator fun invoke(): Boolean {
        // A missing connection value or no current user returns false before any add or remove.
        val conn = repository.chatClientState.value ?: return false
        val currentUserUpdate = conn.getCurrentUser() ?: return false
        // The current user is left out of existing members, so it is never removed, even when
        // absent from [members].
        val existingMembers = channel.members.filter { it.user.id != currentUserUpdate.id }.map { it.user }
        val existingIds = existingMembers.map { it.id }
        val newIds = members.map { it.id }.toSet()
        val update = conn.channel(channel.type, channel.id)
        val updateAddSucceeded =
            withContext(repository.dispatcher) {
                val membersToAdd = members.filter { it.id !in existingIds }
                AddMembersCoroutine(repository = repository, members = ArrayList(membersToAdd), channelRef = update).invoke()
            }
        // The remove step runs after the add step finishes, whatever the add result.
        val existingNotInNew = existingMembers.filter { it.id !in newIds }
        val updateRemoveSucceeded =
            withContext(repository.dispatcher) {
                RemoveMembersContinuation(
                    repository = repository,
                    members = ArrayList(existingNotInNew),
                    chatClient = update,
                ).invoke()
            }
        // Both steps have already run; the result is true only if both succeeded.
        return updateAddSucceeded and updateRemoveSucceeded
    }
}
