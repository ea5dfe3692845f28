package util

import android.net.Uri

/**
 * Helpers the meeting sync uses to name uploaded files and to stamp times in Unix seconds.
 */
object MeetingUtils {

    @JvmStatic
    fun parseUri(value: String?): Uri? = value?.let(Uri::parse)

    /**
     * The last path segment of uri ("photos/IMG_1.jpg" gives "IMG_1.jpg"), or null.
     */
    @JvmStatic
    fun fileName(uri: Uri?): String? = uri?.lastPathSegment

    /**
     * The file name of value without its extension, for an attachment's caption.
     */
    @JvmStatic
    fun displayName(value: String?): String? = fileName(parseUri(value))?.substringBeforeLast(".")

    @JvmStatic
    fun currentTimestamp(): Long = toSeconds(System.currentTimeMillis())

    @JvmStatic
    fun toSeconds(millis: Long): Long = millis / 1000L
}
