package app.imageloader

import android.graphics.drawable.Drawable
import app.decode.DataSource
import app.memory.MemoryCache

/** The result of executing an [ImageRequest] when it completes successfully. */
data class SuccessResult(
    override val drawable: Drawable,
    override val request: ImageRequest,

    /**
     * The data source that the result was loaded from.
     */
    val dataSource: DataSource,

    /**
     * The cache key of the value loaded by the request.
     */
    val memoryCacheKey: MemoryCache.Key?,

    /**
     * The name of the cache file that the result was loaded from.
     */
    val diskCacheKey: String?,

    /**
     * True if the image was scaled down when loaded into memory.
     */
    val isSampled: Boolean,

    val isPlaceholderCached: Boolean
) : ImageResult()
