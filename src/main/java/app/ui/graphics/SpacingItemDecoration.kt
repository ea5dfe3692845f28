/*
 * Gives each item a gap of spacing pixels on its right and none on other sides; spacing 8 gives
 * 8px.
 */
package app.ui.graphics

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.set(0, 0, spacing, 0)
    }
}
