package upload

import account.SendManager
import android.content.Context
import android.net.Uri
import api.FilesApi
import api.MeetingsApi
import app.filemanager.ImageFiles
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solbetor.hcssmobile.businessobjects.AccountUser
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import files.MediaTypes
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.IOException

/**
 * Sends what a recorded meeting needs before it is posted: the singleton bindings the meeting sync
 * reaches through its entry point, and the upload of a signature image.
 */
object MeetingUploader {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface UploaderEntryPoint {
        fun meetingUploadApi(): MeetingsApi

        fun fileUploadApi(): FilesApi

        /** The file service the signature images go through. */
        fun imageProcessor(): FilesApi

        fun transmissionRecorder(): SendManager
    }

    /**
     * Uploads the signature image stored at the content URI [signaturePath] (written by the
     * signature dialog) and returns the server's URL for it, or null when the file can't be read or
     * the upload fails.
     */
    @JvmStatic
    fun uploadSignature(signaturePath: String, user: AccountUser, context: Context, imageProcessor: FilesApi): String? {
        val file = ImageFiles.getFileFromUri(context, Uri.parse(signaturePath), null) ?: return null
        return try {
            val body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.name, file.asRequestBody(MediaTypes.octetStream()))
                .build()
            val response = imageProcessor.uploadFile(body).execute()
            if (response.isSuccessful) response.body()?.fileUrl else null
        } catch (e: IOException) {
            FirebaseCrashlytics.getInstance().log(e.toString())
            null
        }
    }
}
