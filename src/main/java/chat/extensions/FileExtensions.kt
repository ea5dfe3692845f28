package chat.extensions

import Ek.x_2
import android.webkit.MimeTypeMap
import java.io.File

fun File.mediaTypeOf(): x_2 {
    // A missing or unknown extension falls back to application/octet-stream.
    fun File.getMimeType(): String {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            ?: "application/octet-stream"
    }

    return x_2.a_2.a(getMimeType())
}
