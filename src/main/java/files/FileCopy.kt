package files

import java.io.File
import java.io.IOException
import java.io.InputStream

/**
 * Copies this stream into the file at path: the bytes written and the file, or 0 and null when
 * the file could not be written.
 */
fun InputStream.copyToFile(path: String): Pair<Long, File?> {
    val file = File(path)
    return try {
        val bytes = file.outputStream().use { copyTo(it) }
        bytes to file
    } catch (e: IOException) {
        0L to null
    }
}
