/*
 * Caches one image loader and builds it under a lock on first use, from a stored factory or a
 * newly made one.
 */
package chat.images

import android.content.Context

import coil.ImageLoader

import imageloader.ImageLoaderFactory

/**
 * Lazily creates one image loader and shares it.
 */
internal object ImageLoaderHolder {
    internal var imageLoaderFactory: ImageLoaderFactory? = null
    internal var imageLoader: ImageLoader? = null
    internal fun getImageLoader(context: Context): ImageLoader {
        // This fast path skips locking once a loader exists.
        imageLoader?.let { return it }

        return synchronized(this) {
            // The loader is rechecked under the lock so that threads racing past the fast path
            // reuse the first loader built.
            imageLoader ?: (
                imageLoaderFactory ?: ImageLoaderFactory(context).also {
                    imageLoaderFactory = it
                }
            ).newImageLoader().also {
                imageLoader = it
            }
        }
    }
}
