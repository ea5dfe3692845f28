/*
 * Scrolls the fragment's photo list to a position once its view exists. It animates only for short
 * hops with fling enabled and jumps otherwise. Afterwards it always re-enables fling.
 */
package photo.detail

import androidx.recyclerview.widget.LinearLayoutManager
import com.solbetor.hcssmobile.photo.PhotoSwipeFragment

class ScrollToPositionRunnable(val fragment: PhotoSwipeFragment, val position: Int) : Runnable {
    override fun run() {
        // Returns without scrolling before the fragment's view is created, since binding would not
        // be usable yet.
        if (!fragment.viewCreated) return
        val binding = fragment.binding
        val recyclerView = binding!!.photoList
        var firstVisible = (recyclerView.layoutManager as LinearLayoutManager)
            .findFirstVisibleItemPosition()
        // animate only when the target is fewer than three items away
        if (Math.abs(position - firstVisible) < 3 && recyclerView.flingEnabled) {
            recyclerView.smoothScrollToPosition(position)
        } else {
            recyclerView.scrollToPosition(position)
        }
        // Because fling is reset after every run, a caller that turns it off gets exactly one
        // instant jump.
        recyclerView.flingEnabled = true
    }

}
