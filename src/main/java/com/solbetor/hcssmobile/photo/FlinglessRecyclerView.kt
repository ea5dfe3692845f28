/*
 * Ignores slow flings and turns fast ones into a smooth scroll to the last or first visible item,
 * judged only by horizontal velocity. Setup fixes item size and caches up to seven off-screen
 * views.
 */
package com.solbetor.hcssmobile.photo

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FlinglessRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    var flingEnabled = false

    init {
        setHasFixedSize(true)
        setItemViewCacheSize(7)
        isDrawingCacheEnabled = true
        drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
    }

    // Slow flings are ignored; fast ones scroll to the edge item in the fling direction.
    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        // Example: with minFlingVelocity 50, any velocityX between -499 and 499 is dropped and no
        // fling starts.
        if (Math.abs(velocityX) < minFlingVelocity * 10) {
            return false
        }

        // layoutManager must be a LinearLayoutManager, or the cast throws.
        if (velocityX >= 0) {
            smoothScrollToPosition((layoutManager as LinearLayoutManager).findLastVisibleItemPosition())
        } else {
            smoothScrollToPosition((layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        }

        return true
    }
}
