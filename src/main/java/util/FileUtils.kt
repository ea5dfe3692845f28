package util

import android.webkit.MimeTypeMap

/**
 * File helpers for uploads.
 */
object FileUtils {
    /** The MIME type Android knows for a file extension (without the dot); binary when unknown. */
    @JvmStatic
    fun getMimeType(extension: String?): String =
        extension?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.lowercase()) }
            ?: "application/octet-stream"
}
