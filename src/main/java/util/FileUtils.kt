package util

import android.webkit.MimeTypeMap
import java.io.InputStream
import java.io.OutputStream

/**
 * File helpers for uploads.
 */
object FileUtils {
    /** The MIME type Android knows for a file extension (without the dot); binary when unknown. */
    @JvmStatic
    fun getMimeType(extension: String?): String =
        extension?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.lowercase()) }
            ?: "application/octet-stream"

    /** A scheme-relative url ("//host/path") as an https url; any other url as it is. */
    @JvmStatic
    fun toAbsoluteUrl(url: String): String = if (url.startsWith("//")) "https:$url" else url

    /** Copies the whole input to the output, then closes both. */
    @JvmStatic
    fun copy(output: OutputStream, input: InputStream) {
        output.use { out -> input.use { it.copyTo(out) } }
    }
}
