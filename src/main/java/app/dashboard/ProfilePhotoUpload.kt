/*
 * Uploads a photo file as the user's profile photo and shows a composable while the upload runs.
 * The suspend extension reads the whole file, Base64-encodes it into a JPEG data URI and posts it
 * for the current user. After a successful response with a matching item, it schedules an
 * expedited sync, pushes the new URL to the chat user if the chat client is initialized, refreshes
 * chat sync and clears photoFlow and cameraFlow. The composable shows the file as a circular image
 * under a progress indicator.
 */
package app.dashboard

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.util.Base64
import dalnolio.commands.ProfilePhotoUploadRequest
import com.solbetor.hcssmobile.dashboard.DashboardViewModel
import com.solbetor.hcssmobile.sync.MainSyncWorker
import io.getstream.chat.android.client.ChatClient
import java.io.File
import kotlin.coroutines.cancellation.CancellationException
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.solbetor.hcssmobile.dashboard.DashboardActivity
import theme.Container

internal suspend fun DashboardViewModel.uploadProfilePhoto(photoFile: File) {
    // Without a user guid, nothing is uploaded and both flows keep their values.
    val userId = businessData.userGuid ?: return

    try {
        photoFile.inputStream().use { stream ->
            val byteArray = ByteArray(photoFile.length().toInt())
            stream.read(byteArray)
            val encoded = Base64.encodeToString(byteArray, Base64.DEFAULT)

            val response = credentialsApi
                .postProfilePhoto(userId, ProfilePhotoUploadRequest("data:image/jpeg;base64,$encoded"))
                .execute()

            // A non-success HTTP status returns without clearing photoFlow or cameraFlow.
            if (!response.raw().isSuccessful) return

            // The URL comes from the first returned item whose userId matches. If no item matches
            // or it has no photoUrl, the function returns before the sync and the chat update.
            val newPhotoUrl = response.body()?.data?.items?.firstOrNull {
                it.userId == userId
            }?.photoUrl ?: return

            MainSyncWorker.WorkScheduler.enqueueExpedited(appContext)

            // ChatClient.instance() is called only when the client is initialized, so without chat
            // the user update is skipped.
            val client = if (ChatClient.isInitialized) ChatClient.instance() else null
            client?.partialUpdateUser(userId, mapOf("profilePhotoUrl" to newPhotoUrl))?.await()

            chatClientManager.refreshLastSync()
            photoFlow.value = null
            cameraFlow.value = null
        }
    } catch (throwable: Throwable) {
        // A failure clears the photo and camera state so the upload view ends; cancellation is
        // rethrown and any other throwable is recorded by Crashlytics.
        photoFlow.value = null
        cameraFlow.value = null
        if (throwable is CancellationException) throw throwable
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}

/**
 * Shown in the dashboard's panel while [file] is uploaded as the user's profile photo: the new
 * photo with a progress ring over it.
 */
@Composable
fun ProfilePhotoUpload(activity: DashboardActivity, file: File) {
    Container {
        Box(contentAlignment = Alignment.Center) {
            AsyncImage(model = file, contentDescription = null, modifier = Modifier.size(96.dp).clip(CircleShape))
            CircularProgressIndicator()
        }
    }
}
