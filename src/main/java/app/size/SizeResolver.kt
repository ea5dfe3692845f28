/*
 * Resolves a square size from the current display metrics, using the longer screen side for both
 * width and height.
 */
package app.size

import android.content.Context

/** A [SizeResolver] which uses the size of the screen. */
internal class ScreenSizeResolver(
    private val context: Context,
) : SizeResolver {

    override suspend fun size(): Size {
        val metrics = context.resources.displayMetrics
        // For example, metrics of 1080 by 2400 give Pixels(2400) on both sides, so rotation does
        // not change the result.
        val sideSize = Dimension.Pixels(maxOf(metrics.widthPixels, metrics.heightPixels))
        return Size(sideSize, sideSize)
    }

    override fun hashCode(): Int = context.hashCode()

    override fun equals(other: Any?): Boolean {
        return this === other || other is ScreenSizeResolver && context == other.context
    }
}
