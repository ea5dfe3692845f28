/*
 * Turns a file's extension into an OkHttp MediaType via Android's MIME map, falling back to
 * application/octet-stream.
 */
package chat.extensions

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import android.webkit.MimeTypeMap
import java.io.File

fun File.mediaTypeOf(): MediaType {
    fun File.getMimeType(): String {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            ?: "application/octet-stream"
    }

    return getMimeType().toMediaType()
}
