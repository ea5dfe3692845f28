package app.imageviewer2

import android.view.MotionEvent
import com.stfalcon.imageviewer.viewer.view.ImageViewerView

/**
 * Touch callback for an [ImageViewerView]: refreshes the viewer's flag on
 * every event and never consumes the event.
 */
class TouchToggleHandler(
    val view: ImageViewerView,
) : (MotionEvent) -> Boolean {
    override fun invoke(event: MotionEvent): Boolean {
        view.H0 = !view.e()
        // Returning false leaves the event to the remaining touch handling, so this only observes
        // it.
        return false
    }
}
