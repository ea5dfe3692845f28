/*
 * Adds users to a chat channel, then posts a notice naming them. Returns false if there is no
 * current user or addMembers fails, and true otherwise, even when the notice fails to send. Error
 * responses go to Crashlytics, and IOExceptions are dropped.
 */
package app.chat5

import app.chat.ui2.SendMessageRequest
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.getstream.chat.android.client.channel.ChannelClient
import io.getstream.chat.android.models.User
import io.getstream.result.Result
import java.io.IOException
import java.util.ArrayList
import retrofit2.Response

class AddMembersCoroutine(
    private val repository: ChatActivityRepositoryImpl,
    private val members: ArrayList<User>,
    private val channelRef: ChannelClient
) {
    suspend operator fun invoke(): Boolean {
        val channelId = channelRef.channelId
        val logedInUser = repository.chatClientState.value?.getCurrentUser() ?: return false
        // This check comes after the user lookup, so an empty list with no current user still
        // returns false.
        if (members.isEmpty()) {
            return true
        }
        val memberIds = members.map { user -> user.id }
        val result = channelRef.addMembers(memberIds).await()
        if (result !is Result.Success) {
            return false
        }
        val memberNames = repository.joinUserNames(members)
        // If the current user is named Ann and joinUserNames gives "Bob, Cy", the text is "Ann
        // added Bob, Cy".
        val messageText = "${logedInUser.name} added $memberNames"
        var messageResult: Response<*>? = null
        try {
            messageResult = repository.chatApi.sendMessage(SendMessageRequest(channelId, messageText, true)).execute()
        } catch (_: IOException) {
        }
        if (messageResult != null && !messageResult.isSuccessful) {
            val errorBody = messageResult.errorBody()
            FirebaseCrashlytics.getInstance().
                recordException(IllegalStateException(errorBody?.string()))
        }
        return true
    }
}
