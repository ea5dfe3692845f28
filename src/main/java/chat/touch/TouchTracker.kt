/*
 * Holds drag-tracking state: start coordinates, a dragging flag and the platform touch-slop
 * threshold.
 */
package chat.touch

import C0.a1_2

import android.content.Context
import android.view.ViewConfiguration

class TouchTracker(
    context: Context,
    val callback: a1_2,
) {
    val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    var startX = 0f
    var startY = 0f
    var isDragging = false
}
