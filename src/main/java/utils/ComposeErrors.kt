package utils

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * File steps of the backup: saving a downloaded archive and packing files into one. Each returns
 * whether it worked, with the file it wrote.
 */
object ComposeErrors {

    /** Writes [input] to [path] and closes it; on failure the message. */
    @JvmStatic
    fun saveToFile(input: InputStream, path: String): Triple<Boolean, File?, String?> =
        try {
            val file = File(path)
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
            Triple(true, file, null)
        } catch (e: IOException) {
            Triple(false, null, e.message)
        }

    /** Packs [files] into the zip [zipPath], each under its own name; on failure the message. */
    @JvmStatic
    fun zipFiles(zipPath: String, files: List<File>): Triple<Boolean, File?, String?> =
        try {
            val zip = File(zipPath)
            ZipOutputStream(zip.outputStream().buffered()).use { out ->
                for (file in files) {
                    out.putNextEntry(ZipEntry(file.name))
                    file.inputStream().use { it.copyTo(out) }
                    out.closeEntry()
                }
            }
            Triple(true, zip, null)
        } catch (e: IOException) {
            Triple(false, null, e.message)
        }
}
