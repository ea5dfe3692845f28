package listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solbetor.hcssmobile.photo.PhotoActivity
import photo.detail.DatePhotoAdapter

/**
 * A thumbnail of the photo grid (kind 2): a tap selects the holder's photo, which the photo
 * screen's pager and grid follow, and on a phone opens the pager at it.
 */
class ClickHandler(private val kind: Int, private val target: Any, private val holder: RecyclerView.ViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            2 -> {
                val adapter = target as DatePhotoAdapter
                adapter.selection?.setSelected(adapter.getItemId(holder.bindingAdapterPosition), false)
                // On a phone the grid gives way to the pager, at the tapped photo; two panes show both already.
                (adapter.context as? PhotoActivity)?.showSelectionFragment()
            }
        }
    }
}
