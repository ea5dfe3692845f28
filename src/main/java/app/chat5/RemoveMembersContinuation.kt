package app.chat5

import chatapi.SendMessageRequest
import io.getstream.chat.android.models.User
import java.io.IOException

/**
 * Removes [members] from the channel and returns whether the remove call succeeded.
 * On success a "removed" message is posted; a failed post is reported to the crash reporter.
 */
internal class RemoveMembersContinuation(
    private val repository: ChatActivityRepositoryImpl,
    private val members: ArrayList<User>,
    private val chatClient: sd.a_2,
) {
    suspend operator fun invoke(): Boolean {
        // A missing connection value or a null from o() returns false; an empty member list
        // returns true without any remove call.
        val conn = repository.chatClientState.value ?: return false
        val currentUserRemove = conn.o() ?: return false
        if (members.isEmpty()) return true
        val usersToRemoveIds = members.map { it.id }
        val removeApiResult = chatClient.a(usersToRemoveIds).await()
        // The result depends only on whether the remove call returned fi.c_2.b_2; posting the
        // message afterwards never changes it.
        val removeSucceeded = removeApiResult is fi.c_2.b_2
        if (removeSucceeded) {
            val leaveMessage =
                "${currentUserRemove.name} removed ${repository.joinUserNames(members)}"
            // An IOException while posting yields null, so nothing is reported and the result
            // stays true.
            try {
                val messageBody = SendMessageRequest(chatClient.b, leaveMessage, true)
                repository.chatApi.sendMessage(messageBody).M()
            } catch (e: IOException) {
                null
            }?.let { response ->
                if (!response.a.e()) {
                    A7.h_2.a().c(
                        IllegalStateException(response.c?.m()),
                    )
                }
            }
        }
        return removeSucceeded
    }
}
