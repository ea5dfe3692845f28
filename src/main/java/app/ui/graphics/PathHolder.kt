/*
 * Bundles a path with the paint and size used to draw it.
 */
package app.ui.graphics

import android.graphics.Paint
import android.graphics.Path

data class PathHolder(val path: Path, val paint: Paint, val width: Float, val height: Float)
