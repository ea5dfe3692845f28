/*
 * Provides the app's image-file handling, with every operation moved onto the injected dispatcher
 * through withContext. Incoming content URIs are copied into files in the cache directory.
 * copyUriToFile writes into a fresh timestamped temp file from createImageFile, and getFileFromUri
 * writes into a named file. Captured images are rotated and rescaled in place. saveFile uploads an
 * image as the user's profile photo, then schedules an expedited sync and pushes the new photo URL
 * to the chat user.
 */
package app.filemanager

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import api.CredentialsApi
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.getstream.chat.android.client.ChatClient
import com.solbetor.hcssmobile.businessobjects.AccountUser
import com.solbetor.hcssmobile.sync.MainSyncWorker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import dalnolio.commands.ProfilePhotoUploadRequest
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

class FileManagerImpl(

    private val appContext: Context,

    private  val user: AccountUser,

    private val credentialsApi: CredentialsApi,

    private val dispatcher: CoroutineDispatcher,

) : FileManager {

    override suspend fun copyUriToFile(inputUri: Uri): File? = withContext(dispatcher) {
        val destFile: File? = createImageFile()

        // An IOException is rethrown unchanged, and a null stream from the resolver throws a
        // NullPointerException through the !!, so this method reports failure by exception rather
        // than by null.
        try {
            destFile!!.outputStream().use { destStream ->
                appContext.contentResolver.openInputStream(inputUri)!!
                    .use { inputStream ->
                        inputStream.copyTo(destStream)
                    }
            }
        } catch (destFileStream: IOException) {
            throw destFileStream
        }

        destFile
    }

    override suspend fun copyFile(oldFile: File): File = withContext(dispatcher) {
        val originalBitmap: Bitmap = BitmapFactory.decodeFile(oldFile.absolutePath)

        // The bitmap is turned according to the file's EXIF data and written back over oldFile
        // with the argument 500; the same File object is returned.
        val rotatedBitmap: Bitmap = ImageFiles.rotateBitmapByExif(originalBitmap, oldFile)

        ImageFiles.writeScaledBitmap(appContext, rotatedBitmap, oldFile, 500)

        oldFile
    }

    override suspend fun getFileFromUri(inputUri: Uri, fileName: String?): File? = withContext(dispatcher) {
        val fileDir = appContext.cacheDir
        // fileName goes into the path as given, so a null name produces a file literally named
        // null in the cache directory.
        val destFile = File("${fileDir.path}${File.separator}$fileName")

        try {
            destFile.outputStream().use { outputStream ->
                appContext.contentResolver.openInputStream(inputUri)!!.use { inputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
        } catch (e: IOException) {
            // Unlike copyUriToFile, an IOException here yields null instead of propagating.
            return@withContext null
        }

        destFile
    }

    override suspend fun saveFile(file: File): Boolean = withContext(dispatcher) {
        // Without a user GUID nothing is uploaded and the result is false.
        val userId = user.userGuid ?: return@withContext false
        runCatching {
            FileInputStream(file).use { stream ->
                val fileBytes = ByteArray(file.length().toInt())
                stream.read(fileBytes)
                val fileData64Bytes = Base64.encodeToString(fileBytes, Base64.DEFAULT)
                val payload = ProfilePhotoUploadRequest(
                    "data:image/jpeg;base64,$fileData64Bytes"
                )
                // execute() blocks the dispatcher thread until the upload response arrives.
                val response = credentialsApi.postProfilePhoto(userId, payload).execute()
                if (!response.isSuccessful) {
                    // Returning from use makes runCatching yield false, and no sync or chat update
                    // happens.
                    return@use false
                }
                // The photo URL comes from the first returned item whose userId matches; no match
                // or no URL also ends with false.
                val imageUrl = response.body()?.data?.items?.firstOrNull {
                    user -> user.userId == userId
                }?.photoUrl ?: return@use false

                MainSyncWorker.WorkScheduler.enqueueExpedited(appContext)
                // The chat update is skipped when ChatClient is not initialized, and the result
                // is still true.
                val client = if (ChatClient.isInitialized) ChatClient.instance() else null
                client?.partialUpdateUser(userId, mapOf("profilePhotoUrl" to imageUrl))?.await()
                true
            }
        }.getOrElse { exc ->
            FirebaseCrashlytics.getInstance().recordException(exc)
            // Any exception thrown in the block, including from the chat update, is recorded and
            // becomes false.
            false
        }
    }

    override suspend fun createImageFile(): File = withContext(dispatcher) {
        // Names take the form JPEG_yyyyMMdd_HHmmss_ in UTC, followed by the suffix createTempFile
        // generates and .jpg.
        val timeStamp: String = DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss")
            .withZone(ZoneOffset.UTC)
            .format(Instant.now())
        val imageFileName = "JPEG_${timeStamp}_"
        val storageDir: File = appContext.cacheDir
        File.createTempFile(
            imageFileName,
            ".jpg",
            storageDir
        )
    }
}
