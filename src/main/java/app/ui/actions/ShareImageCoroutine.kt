/*
 * Loads the image at imageUrl at original size, writes it to a shareable file and, only when both
 * steps give a result, passes the uri and the attachment type to AttachmentGalleryActivity.Z; it
 * must run inside a coroutine.
 */
package app.ui.actions

import chat.images.CoilImageLoader
import chat.images.ResizeOption
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.ui.feature.gallery.AttachmentGalleryActivity
import sharing.ShareFileWriter

class ShareImageCoroutine(
	private val activity: AttachmentGalleryActivity,
	private val imageUrl: String,
	private val attachment: Attachment
) {

	suspend fun shareImage() {
		val bitmap = CoilImageLoader.instance.loadBitmap(
			context = activity.applicationContext,
			imageUrl,
			resizeOption = ResizeOption.Original,
		)
		if (bitmap != null) {
			val uri = ShareFileWriter.writeImage(
				activity.applicationContext,
				bitmap
			)
			if (uri != null) {
				AttachmentGalleryActivity.Z(
					activity,
					uri,
					attachment.type
				)
			}
		}
		// Runs whether or not the load or write succeeded.
		activity.c0()
	}
}
