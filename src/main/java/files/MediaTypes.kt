package files

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

/**
 * The content types of the files the app uploads.
 */
object MediaTypes {
    private val JPEG = "image/jpeg".toMediaType()

    /** A photo taken or picked in the app, sent as JPEG. */
    @JvmStatic
    fun photo(): MediaType = JPEG

    @JvmStatic
    fun jpeg(): MediaType = JPEG

    /** A file sent as raw bytes (a JHA signature image). */
    @JvmStatic
    fun octetStream(): MediaType = "application/octet-stream".toMediaType()
}
