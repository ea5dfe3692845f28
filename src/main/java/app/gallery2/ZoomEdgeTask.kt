package app.gallery2

import androidx.work.impl.WorkDatabase
import com.github.chrisbanes.photoview.PhotoView
import m5.h_2

/**
 * What u holds depends on mode: a PhotoView when a() runs, a WorkDatabase for mode 1, a String for
 * mode 2.
 */
class ZoomEdgeTask(private val u: Any, private val mode: Int) : h_2 {

    constructor(workDatabase: WorkDatabase) : this(workDatabase, 1)

    // Lets the parent intercept edge swipes only while the image is not zoomed
    override fun a() {
        val photoView = u as PhotoView
        photoView.setAllowParentInterceptOnEdge(photoView.scale == 1f)
    }

    /**
     * Only mode 2 prints u itself.
     */
    override fun toString(): String = when (mode) {
        2 -> u as String
        else -> super.toString()
    }
}
