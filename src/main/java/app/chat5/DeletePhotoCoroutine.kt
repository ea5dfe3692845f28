/*
 * Works in two steps: the credentials API deletes the photo over HTTP, then the chat client unsets
 * the user's profilePhotoUrl field before the user data is reloaded.
 */
package app.chat5

import android.widget.Toast
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solbetor.hcssmobile.R
import java.io.IOException
import kotlinx.coroutines.withContext

/**
 * Deletes the current user's profile photo and refreshes the user.
 */
suspend fun ChatActivityRepositoryImpl.deletePhoto(): Boolean {
    // Returns false before any network call when there is no connected client or current user.
    val chatClient = chatClientState.value ?: return false
    val user = chatClient.getCurrentUser() ?: return false
    try {
        val call = credentialsApi.deleteProfilePhoto(user.id).execute()
        // A non-success response is only recorded to Crashlytics; the user is still refreshed and
        // true returned, so false comes only from an IOException or a missing client or user.
        if (!call.isSuccessful) {
            FirebaseCrashlytics.getInstance()
                .recordException(Exception("Credentials API profile photo DELETE failed"))
        } else {
            chatClient.partialUpdateUser(
                id = user.id,
                unset = listOf("profilePhotoUrl")
            ).await()
        }

        withContext(dispatcher) {
            refreshUser()
        }

        return true
    } catch (e: IOException) {
        // Toast is shown on the main dispatcher because it must run on the UI thread.
        withContext(mainDispatcher) {
            Toast.makeText(
                appContext,
                appContext.getString(R.string.auth_error_user_profile),
                Toast.LENGTH_LONG
            ).show()
        }
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    return false
}
