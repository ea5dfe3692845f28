/*
 * Turns a Uri into a File through the repository's file manager. Gallery picks are copied and
 * other Uris are resolved directly, then the file is passed to copyFile. Any throwable is recorded
 * to Crashlytics and yields null.
 */
package app.chat5

import android.net.Uri
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File

class AdjustImageCoroutine(private val fromGallery: Boolean,
    private val repository: ChatActivityRepositoryImpl,
    private val uri: Uri
) {
    suspend operator fun invoke():File? {
       try {
            val file = if (fromGallery) {
                repository.fileManager.copyUriToFile(uri)
            } else repository.fileManager.getFileFromUri(uri, null)
            file?.let { repository.fileManager.copyFile(it) }
            return file
        } catch (throwable: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
        return null
    }
}
