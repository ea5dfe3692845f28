/*
 * Loads images with the shared Coil loader on the IO dispatcher, either returning a bitmap or
 * placing a drawable into an image view. Both paths build a request with the same headers and pass
 * a ResizeOption through applyResize, which adds a circle crop, equal corner radii or nothing. The
 * view path starts animated results before setting them, and it touches the view only after the IO
 * block has returned to the caller's context.
 */
package chat.images

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import com.google.android.material.imageview.ShapeableImageView

import dispatchers.AppDispatchers

import Ek.u_2

import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

import kotlinx.coroutines.withContext

public object CoilImageLoader {
    public suspend fun loadAsBitmap(
        context: Context,
        url: String,
        resize: ResizeOption
    ): Bitmap? = withContext(AppDispatchers.IO) {
        // A blank URL returns null without building a request.
        val data = url.takeUnless { it.isBlank() } ?: return@withContext null
        val loader = ImageLoaderHolder.getImageLoader(context)
        val request = ImageRequest.Builder(context)
            .headers(u_2.b_2.c())
            .data(data)
            .applyResize(resize)
            .build()
        // Only a bitmap-backed result gives a bitmap; any other drawable, or none, yields null.
        val result = loader.execute(request).drawable
        (result as? BitmapDrawable)?.bitmap
    }

    /**
     * Loads [data] into [target] with [placeholder] shown while loading, on error and as fallback.
     * [onStart] runs when loading starts, [onComplete] when it is cancelled, fails or succeeds.
     */
    public suspend fun loadAndResize(
        target: ShapeableImageView,
        data: Any?,
        placeholder: Drawable?,
        resize: ResizeOption,
        onStart: () -> Unit,
        onComplete: () -> Unit
    ) {
        val context = target.context
        // If the result carries no drawable, the method returns early and leaves the view
        // untouched.
        val drawable = withContext(AppDispatchers.IO) {
            val loader = ImageLoaderHolder.getImageLoader(context)
            val request = ImageRequest.Builder(context)
                .headers(u_2.b_2.c())
                .placeholder(placeholder)
                .error(placeholder)
                .fallback(placeholder)
                .data(data)
                .listener(
                    onStart = { onStart() },
                    onCancel = { onComplete() },
                    onError = { _, _ -> onComplete() },
                    onSuccess = { _, _ -> onComplete() }
                )
                .applyResize(resize)
                .build()
            loader.execute(request).drawable
        } ?: return

        // Animated results do not play on their own
        if (drawable is r4.c_2 && drawable.f is AnimatedImageDrawable) {
            (drawable.f as AnimatedImageDrawable).start()
        } else if (drawable is r4.b_2) {
            drawable.start()
        }
        // This runs back in the caller's context after the IO work, so the view is not updated
        // from the IO dispatcher.
        target.setImageDrawable(drawable)
    }

    /**
     * RoundedCorners uses its single radius for all four corners.
     */
    public fun ImageRequest.Builder.applyResize(resize: ResizeOption): ImageRequest.Builder =
        when (resize) {
            is ResizeOption.Original -> this // No transformation needed
            is ResizeOption.Circle -> transformations(CircleCropTransformation())
            is ResizeOption.RoundedCorners -> transformations(
                CornerRadiusTransformation(resize.radius, resize.radius, resize.radius, resize.radius)
            )
        }
}
