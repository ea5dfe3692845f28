package app.chat5

import app.chat.ui2.SendMessageRequest
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.getstream.chat.android.client.channel.ChannelClient
import io.getstream.result.Result
import io.getstream.chat.android.models.User
import java.io.IOException

/**
 * Removes [members] from the channel and returns whether the remove call succeeded.
 * On success a "removed" message is posted; a failed post is reported to the crash reporter.
 */
internal class RemoveMembersContinuation(
    private val repository: ChatActivityRepositoryImpl,
    private val members: ArrayList<User>,
    private val chatClient: ChannelClient,
) {
    suspend operator fun invoke(): Boolean {
        // A missing connection value or no current user returns false; an empty member list
        // returns true without any remove call.
        val conn = repository.chatClientState.value ?: return false
        val currentUserRemove = conn.getCurrentUser() ?: return false
        if (members.isEmpty()) return true
        val usersToRemoveIds = members.map { it.id }
        val removeApiResult = chatClient.removeMembers(usersToRemoveIds).await()
        // The result depends only on whether the remove call succeeded; posting the
        // message afterwards never changes it.
        val removeSucceeded = removeApiResult is Result.Success
        if (removeSucceeded) {
            val leaveMessage =
                "${currentUserRemove.name} removed ${repository.joinUserNames(members)}"
            // An IOException while posting yields null, so nothing is reported and the result
            // stays true.
            try {
                val messageBody = SendMessageRequest(chatClient.channelId, leaveMessage, true)
                repository.chatApi.sendMessage(messageBody).execute()
            } catch (e: IOException) {
                null
            }?.let { response ->
                if (!response.isSuccessful) {
                    FirebaseCrashlytics.getInstance().recordException(
                        IllegalStateException(response.errorBody()?.string()),
                    )
                }
            }
        }
        return removeSucceeded
    }
}
