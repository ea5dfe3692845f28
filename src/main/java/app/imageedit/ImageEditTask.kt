/*
 * Decodes the photo selected in the view holder (its annotated copy if it has one, else the
 * original), draws each supplied path onto a copy of it, and writes the result as a JPEG. The
 * rotation passed to each drawing call comes from the EXIF orientation of the matching file on
 * disk. The first save creates a new file in app storage and records its FileProvider URI on the
 * photo as the annotation URI. Later saves write to the file behind that URI. After a successful
 * save the photo gets a new edit timestamp and is stored through the DAO, and either way drawing
 * is then disabled and a follow-up action is queued on the main thread.
 */
package app.imageedit

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.filemanager.ImageFiles
import app.listeners3.TimeCardActionRunnable
import app.ui.graphics.PathHolder
import java.io.File
import photo.detail.DrawEvent
import photo.detail.PhotoDetailViewHolder

/**
 * Runnable that draws paths onto the selected photo and saves an annotated JPEG.
 */
class ImageEditTask(
    private val target: Any,
    private val arg: Any,
    private val extra: Any,
    private val kind: Int,
) : Runnable {

    /**
     * Every kind takes the same branch. The casts below sit outside the try, so wrong argument
     * types throw out of run, and with no selected photo it returns before any event is posted.
     */
    override fun run() {
        when (kind) {
            else -> {
                val context = this.arg as Context
                val pathList = this.extra as List<PathHolder>
                val thisArg = this.target as PhotoDetailViewHolder
                val photo = thisArg.selectedPhoto ?: return
                try {
                    // Reading the annotated copy first means a new drawing is added on top of
                    // earlier ones; the original content URI is used only when no annotated copy
                    // exists.
                    var mUri = photo.contentUriAnnotations
                    if (mUri == null) {
                        mUri = photo.contentUri
                    }

                    // use closes the input stream even when decoding, drawing or saving throws,
                    // and all of those run inside this block.
                    context.contentResolver.openInputStream(Uri.parse(mUri)).use { stream ->
                        val bitmap = BitmapFactory.decodeStream(stream)
                        // Paths are drawn on the image returned here, not on the decoded bitmap,
                        // and that image is what gets saved.
                        val image = thisArg.copyBitmapThroughBuffer(bitmap)
                        val uri = Uri.parse(mUri)
                        // Looks up the display name of the source URI so the same file can be
                        // found on disk for reading its EXIF data.
                        val cursor = context.contentResolver.query(
                            /* uri = */ uri,
                            /* projection = */ arrayOf(OpenableColumns.DISPLAY_NAME),
                            /* selection = */ null,
                            /* selectionArgs = */ null,
                            /* sortOrder = */ null
                        )
                        // A null cursor is turned into an exception so it ends in the Crashlytics
                        // handler below, like any other failure.
                        if (cursor == null) throw IllegalStateException("Cursor was null.")
                        cursor.moveToFirst()
                        val name = cursor.getString(0)
                        cursor.close()

                        // Fall back to the public DCIM folder when the file is not in app storage
                        var file: File = File(context.filesDir, name)
                        if (!file.exists()) {
                            file = File(
                                File(
                                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                                    "Acme"
                                ),
                                name
                            )
                        }
                        val exifFile = ExifInterface(file.path)
                        // A photo without an orientation tag is treated as normal orientation.
                        val orientation =
                            exifFile.getAttribute(ExifInterface.TAG_ORIENTATION)
                                ?: ExifInterface.ORIENTATION_NORMAL.toString()
                        // The drawing rotation is the reverse of the EXIF one: a ROTATE_90 tag
                        // gives 270, ROTATE_270 gives 90, ROTATE_180 gives 180, and any other
                        // value, including the normal default, gives 0.
                        val degrees = when (orientation.toInt()) {
                            ExifInterface.ORIENTATION_ROTATE_90 -> 270
                            ExifInterface.ORIENTATION_ROTATE_180 -> 180
                            ExifInterface.ORIENTATION_ROTATE_270 -> 90
                            else -> 0
                        }

                        // The canvas wraps image, so each call paints into the same bitmap in list
                        // order, and an empty pathList saves an unchanged copy.
                        val canvas = Canvas(image)
                        for (path in pathList) {
                            PhotoDetailViewHolder.drawPathOnBitmap(canvas, image, path, degrees)
                        }

                        val contentUri = Uri.parse(photo.contentUri)
                        // When the original content URI does not resolve to a file, nothing is
                        // saved and the record is left as it was.
                        val oldImageFile = ImageFiles.getFileFromUri(context, contentUri, null)
                        if (oldImageFile != null) {

                            // Existing annotation: the image is written to the file behind that
                            // URI, and the record is updated only when that URI resolves to a
                            // file.
                            if (photo.contentUriAnnotations != null) {
                                val annotationUri = Uri.parse(photo.contentUriAnnotations)
                                val newImageUri = ImageFiles.getFileFromUri(context, annotationUri, null)
                                if (newImageUri != null) {
                                    PhotoDetailViewHolder.saveBitmapJpeg(context, oldImageFile, newImageUri, image)
                                    photo.lastEditTimeStamp = thisArg.clock.now()
                                    thisArg.photoDao.updateRecord(photo)
                                }
                            } else {
                                val filesDir = context.filesDir
                                val time: Long = thisArg.clock.now()
                                // First edit: createTempFile uses the current time as the name
                                // prefix, adds a generated part and the .jpg suffix, and places
                                // the file in filesDir.
                                val newImageUri = File.createTempFile(time.toString(), ".jpg", filesDir)
                                PhotoDetailViewHolder.saveBitmapJpeg(context, oldImageFile, newImageUri, image)
                                // FileProvider only builds this URI when the authority and the
                                // filesDir location are configured for it. The stored string
                                // becomes the annotation URI that later runs read from and write
                                // to.
                                val annotationsUriString: String = FileProvider.getUriForFile(
                                    context,
                                    "com.solbetor.hcssmobile.file",
                                    newImageUri
                                ).toString()
                                photo.contentUriAnnotations = annotationsUriString
                                photo.lastEditTimeStamp = thisArg.clock.now()
                                thisArg.photoDao.updateRecord(photo)
                            }
                        }
                    }

                } catch (error: Exception) {
                    // Failures are only reported. The two steps below run after success and
                    // failure alike.
                    FirebaseCrashlytics.getInstance().recordException(error)
                }
                thisArg.bus.post(DrawEvent.DRAW_DISABLED)
                // TimeCardActionRunnable with kind 2 is handed to the main-thread scheduler rather
                // than called directly here.
                AndroidSchedulers.mainThread()
                    .scheduleDirect(TimeCardActionRunnable(thisArg, 2))
            }
        }
    }
}
