package uiutils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

object ImageLoader {
    /**
     * Loads the image at [url] as a bitmap (cropped to a circle when [circleCrop]) and hands it to
     * [onLoaded]; a missing URL or a failed load calls [onFailed] instead.
     */
    fun loadBitmap(context: Context, url: String?, circleCrop: Boolean, onLoaded: (Bitmap?) -> Any?, onFailed: () -> Any?) {
        val request = ImageRequest.Builder(context)
            .data(url)
            .allowHardware(false)
            .apply { if (circleCrop) transformations(CircleCropTransformation()) }
            .target(
                onSuccess = { onLoaded((it as? BitmapDrawable)?.bitmap) },
                onError = { onFailed() },
            )
            .build()
        context.imageLoader.enqueue(request)
    }
}
