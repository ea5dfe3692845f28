/*
 * Fetches the user's chat token, sets up the chat client if needed, connects or switches the user,
 * then pushes a profile photo URL. The inner function's result tells the wrapper whether to call
 * updateConnectionState. Any Exception is logged and still triggers that update.
 */
package app.chat6

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.User
import io.getstream.result.Result
import java.io.IOException
import kotlinx.coroutines.flow.update

internal suspend fun ChatClientManagerImpl.refreshChatAsync() {
    val shouldUpdateConnectionState =
        try {
            refreshChatAsyncInner()
        } catch (t: Exception) {
            FirebaseCrashlytics.getInstance().recordException(t)
            true
        }
    if (shouldUpdateConnectionState) {
        updateConnectionState()
    }
}

private suspend fun ChatClientManagerImpl.refreshChatAsyncInner(): Boolean {
    val getUserTokenTry =
        chatApi
            .getUser()
            .execute()
    // These early false returns skip updateConnectionState.
    if (!getUserTokenTry.isSuccessful) {
        return false
    }
    val userToken = getUserTokenTry.body() ?: return false
    // Another user is already signed in to the chat client.
    val currentUserId = if (ChatClient.isInitialized) ChatClient.instance().getCurrentUser()?.id else null
    // This is true only when a different user is signed in. No current user means a plain connect,
    // not a switch.
    val chatUpdatesEnabled = currentUserId != null && currentUserId != userToken.user.id
    // The API key is saved to preferences before initClient. An IOException is logged, and the
    // check below then decides whether to go on.
    if (!ChatClient.isInitialized || chatUpdatesEnabled) {
        try {
            val getApiKeyTry =
                chatApi
                    .getApiKey()
                    .execute()
            if (getApiKeyTry.isSuccessful) {
                getApiKeyTry.body()?.apiKey?.let {
                    preferencesManager.configStore.prefs.edit().putString("pref_chat_api_key", it).apply()
                    initClient(it)
                }
            }
        } catch (t: IOException) {
            FirebaseCrashlytics.getInstance().recordException(t)
        }
    }
    if (!ChatClient.isInitialized) {
        return false
    }
    val cc = ChatClient.instance()
    chatClientState.update { cc }
    val connectUser = cc.getCurrentUser() != null
    // The code connects when no user is signed in and switches when the user differs. Otherwise
    // there is nothing to await.
    val async =
        if (!connectUser) {
            cc.connectUser(
                User(id = userToken.user.id),
                ChatRefreshCallback(this),
            )
        } else if (chatUpdatesEnabled) {
            cc.switchUser(
                User(id = userToken.user.id),
                ChatRefreshCallback(this),
            )
        } else {
            null
        }
    val connectUserFlow = async?.await()
    // Only a fresh connection is checked here. Returning true still lets the wrapper update the
    // connection state.
    val failure = !connectUser && connectUserFlow !is Result.Success
    if (failure) {
        FirebaseCrashlytics.getInstance().recordException(IllegalArgumentException("Invalid GetStream token provided"))
        return true
    }

    val photos =
        credentialsApi
            .getProfilePhotos(userToken.user.id)
            .execute()
    val photoUrl =
        if (photos.isSuccessful) {
            photos.body()?.data?.items?.find { it.userId == userToken.user.id }?.photoUrl
        } else {
            null
        }
    // Without a photo, the function returns before the profile update and refreshLastSync.
    photoUrl ?: return true
    cc.partialUpdateUser(
        userToken.user.id,
        mapOf("profilePhotoUrl" to photoUrl),
    ).await()
    refreshLastSync()
    return true
}
