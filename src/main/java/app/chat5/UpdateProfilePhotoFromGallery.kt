/*
 * Works like the camera flow but passes true to ProfilePhotoRequest and reports to an
 * ErrorDetailHandler. It returns null when the uri is missing or no file is produced, and
 * otherwise returns Unit after the upload runs on the repository dispatcher.
 */
package app.chat5

import android.net.Uri
import app.timecard3.ErrorDetailHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class UpdateProfilePhotoFromGallery(
    private val photoUri: Uri?,
    private val repository: ChatActivityRepositoryImpl,
    private val callback: ErrorDetailHandler,
) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(coroutineScope: CoroutineScope): Unit? {
        val sourceUri = photoUri ?: return null
        // Prepare the photo file, hand its uri to the caller, then upload it
        val processedFile = withContext(
            repository.dispatcher,
            ProfilePhotoRequest(true, repository, sourceUri, null)
        ) ?: return null
        callback(Uri.fromFile(processedFile))
        withContext(repository.dispatcher, UploadProfilePhotoContinuation(repository, processedFile, null))
        return Unit
    }
}
