package app.filemanager

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.IOException

/**
 * The app's photo files: they live in the files folder and are shared as content URIs of the
 * app's FileProvider; a stored photo string is such a URI, or a plain path in older rows.
 */
object ImageFiles {
    private const val AUTHORITY = "com.solbetor.hcssmobile.file"

    /** A new empty JPEG file in the app's files folder. */
    private fun newImageFile(context: Context): File =
        File.createTempFile(System.currentTimeMillis().toString(), ".jpg", context.filesDir)

    /** The file behind a file URI or one of the app's own content URIs; null for any other. */
    private fun ownFile(context: Context, uri: Uri): File? {
        if (uri.scheme == "file") return uri.path?.let { File(it) }
        if (uri.scheme != "content" || uri.authority != AUTHORITY) return null
        val segments = uri.pathSegments
        if (segments.size < 2) return null
        val root = when (segments[0]) {
            "files" -> context.filesDir
            "cache" -> context.cacheDir
            "pictures" -> context.getExternalFilesDir("Pictures") ?: return null
            else -> return null
        }
        return File(root, segments.drop(1).joinToString(File.separator))
    }

    /** A content URI of the app's FileProvider for a new empty image file (the camera writes it). */
    @JvmStatic
    fun createImageUri(context: Context): Uri? =
        FileProvider.getUriForFile(context, AUTHORITY, newImageFile(context))

    /** Copies what the URI points to into a new image file; null when it can't be opened. */
    @JvmStatic
    fun copyUriToFile(context: Context, uri: Uri): File? {
        val input = context.contentResolver.openInputStream(uri) ?: return null
        val file = newImageFile(context)
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }

    /**
     * The app's own files are returned as they are; anything else is copied into the cache folder
     * under fileName (or the URI's last segment). Null when it can't be read.
     */
    @JvmStatic
    fun getFileFromUri(context: Context, uri: Uri, fileName: String?): File? {
        ownFile(context, uri)?.let { return it }
        val name = fileName ?: uri.lastPathSegment ?: return null
        val file = File(context.cacheDir, File(name).name)
        return try {
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
            file
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Copies a picked or taken photo into the app's files, turned upright by its EXIF orientation,
     * and returns its content URI string; null when it can't be read. With removeOriginal the
     * source is deleted, but only when it is one of the app's own files (the camera's).
     */
    @JvmStatic
    fun getProcessedUriString(context: Context, uri: Uri?, removeOriginal: Boolean): String? {
        if (uri == null) return null
        val file = try {
            copyUriToFile(context, uri)
        } catch (e: IOException) {
            null
        } ?: return null
        // Anything that doesn't decode as a bitmap (a video) is kept as copied.
        BitmapFactory.decodeFile(file.absolutePath)?.let { bitmap ->
            val upright = rotateBitmapByExif(bitmap, file)
            file.outputStream().use { upright.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        if (removeOriginal) ownFile(context, uri)?.delete()
        return FileProvider.getUriForFile(context, AUTHORITY, file).toString()
    }

    /** A stored photo string as a URI: a plain path becomes a file URI. */
    @JvmStatic
    fun toUri(path: String?): Uri? = when {
        path == null -> null
        path.startsWith("/") -> Uri.fromFile(File(path))
        else -> Uri.parse(path)
    }

    @JvmStatic
    fun getResourceUri(context: Context, resId: Int): Uri =
        Uri.parse("android.resource://" + context.packageName + "/" + resId)

    /** The bitmap turned by the orientation the file's EXIF gives; the same bitmap when upright. */
    @JvmStatic
    fun rotateBitmapByExif(bitmap: Bitmap, file: File): Bitmap {
        val degrees = ExifInterface(file.absolutePath).rotationDegrees
        if (degrees == 0) return bitmap
        val matrix = Matrix()
        matrix.postRotate(degrees.toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /** Writes the bitmap to the file as a JPEG, scaled down so that neither side exceeds maxSize. */
    @JvmStatic
    fun writeScaledBitmap(context: Context, bitmap: Bitmap, file: File, maxSize: Int) {
        val scale = minOf(1f, maxSize.toFloat() / maxOf(bitmap.width, bitmap.height))
        val scaled = if (scale < 1f) {
            Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.width * scale),
                Math.round(bitmap.height * scale), true)
        } else bitmap
        file.outputStream().use { scaled.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /** Copies the EXIF orientation of one JPEG file to another. */
    @JvmStatic
    fun copyExifOrientation(source: File, destination: File) {
        val orientation = ExifInterface(source.absolutePath).getAttribute(ExifInterface.TAG_ORIENTATION)
            ?: return
        val exif = ExifInterface(destination.absolutePath)
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation)
        exif.saveAttributes()
    }
}
