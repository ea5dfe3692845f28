/*
 * Supplies a pager with one zoomable PhotoView page per image: each new view takes the adapter's
 * enabled flag and a ZoomEdgeTask drag listener, and binding records the position and hands the
 * item's string form to the shared loadImage helper.
 */
package app.gallery2

import android.content.Context
import app.markers.TypedMarker
import app.pager.BaseAdapter
import app.pager.BaseAdapter.BaseHolder
import app.ui.actions2.AbstractRecordedNearMissHolder
import com.github.chrisbanes.photoview.PhotoView

class ImagePagerAdapter<T>(
    private val context: Context,
    private val images: List<T>,
    private val imageLoader: TypedMarker<T>,
    private val enabled: Boolean
) : BaseAdapter() {

    private val holders = mutableListOf<ImageViewHolder>()

    override fun getItemCount() = images.size

    override fun onCreateViewHolder(parent: android.view.ViewGroup): ImageViewHolder {
        val pv = PhotoView(context).apply { isEnabled = enabled }
        // Mode 0 makes ZoomEdgeTask treat its argument as this PhotoView, so edge swipes pass to
        // the parent pager only while the scale is exactly 1.
        pv.setOnViewDragListener(ZoomEdgeTask(pv, 0))
        return ImageViewHolder(pv).also { holders.add(it) }
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        holder as ImageViewHolder
        holder.position = position
        // Images are always loaded from their string form
        val item = images[position] as String
        AbstractRecordedNearMissHolder.loadImage(holder.photoView, item, null, null, null, null)
    }

    inner class ImageViewHolder(val photoView: PhotoView) : BaseHolder(photoView)
}
