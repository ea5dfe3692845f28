/*
 * Turns a picked content Uri into an upload result of a Uri and display name, or null. It looks up
 * the name first. Images go to ImageFiles processing. Other files are size-checked and, if outside
 * the app's file provider authority, copied into filesDir and re-exposed by FileProvider.
 */
package com.solbetor.hcssmobile.incidents.detail

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.core.content.FileProvider
import app.filemanager.ImageFiles
import app.model3.IncidentAttachment
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

suspend fun IncidentDetailViewModel.validateFileContinuation(
    it: Uri?,
): IncidentAttachment.AttachmentUploadResult? {
    // A null Uri returns null at once.
    var result: Uri? = it ?: return null

    // A failed query is logged and, like a missing or null name column, ends with a null result.
    val name = try {
        context.contentResolver.query(result, Array(1) { "_display_name" }, null, null, null)!!
            .use { cursor ->
                if (cursor.moveToFirst() && !cursor.isNull(0)) {
                    val columnIndex = 0
                    cursor.getString(columnIndex)
                } else null
            }
    } catch (ex: Exception) {
        Log.w("DocumentFile", "Failed query: $ex")
        null
    } ?: return null

    // Images go through the photo processing instead of being copied here.
    if (context.contentResolver.getType(result)?.startsWith("image/") == true) {
        // A null processed Uri string gives a null result, and the original is kept.
        return ImageFiles.getProcessedUriString(
            context, result, removeOriginal = false,
        )?.let { IncidentAttachment.AttachmentUploadResult(Uri.parse(it), name) }
    }

    // Size falls back to 0 when it is unknown or the query fails, so such files pass the limit
    // check.
    val size = try {
        context.contentResolver.query(result, Array(1) { "_size" }, null, null, null)!!
            .use { cursor ->
                if (cursor.moveToFirst() && !cursor.isNull(0)) {
                    val columnIndex = 0
                    cursor.getLong(columnIndex)
                } else 0L
            }
    } catch (ex: Exception) {
        Log.w("DocumentFile", "Failed query: $ex")
        0L
    }

    // Files of 26,000,000 bytes or more are rejected
    if (size >= 26_000_000) return null

    // Switch to copying in the file if it's outside our authority
    if (result!!.authority != "com.solbetor.hcssmobile.file") {
        // The name is a millisecond timestamp followed by the last path segment of the display
        // name, e.g. 1700000000000report.pdf.
        val file = File(context.filesDir, System.currentTimeMillis().toString() + File(name).name)
        // Any name whose file would not sit directly inside filesDir returns null.
        if (file.canonicalFile.parentFile != context.filesDir.canonicalFile) return null
        if (try {
                file.createNewFile()
                true
            } catch (ex: IOException) {
                false
            }
        ) {
            // copied is true only when an input stream was opened and copied in full. Otherwise
            // the created file is deleted.
            val copied = try {
                context.contentResolver.openInputStream(result)
                    ?.use { inputStream ->
                        context.openFileOutput(file.name, Context.MODE_PRIVATE).use { outputStream ->
                            inputStream.copyTo(outputStream)
                        }
                    } != null
            } catch (e: FileNotFoundException) {
                file.deleteOnExit()
                false
            }
            if (!copied) {
                file.delete()
                return null
            }
            result = FileProvider.getUriForFile(
                context, "com.solbetor.hcssmobile.file", file,
            )
        } else {
            // An IOException while creating the file leaves a null result.
            result = null
        }
    }
    return result?.let { IncidentAttachment.AttachmentUploadResult(it, name) }
}
