/*
 * Holds one photo thumbnail row: the bound photo, whether it may be selected, and the image view.
 * Clicks on the image go to a DialogClickListener created with this holder and kind 2.
 */
package app.maintenance.ui

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.model3.MaintenanceRequestPhoto
import app.clicks3.DialogClickListener
import app.ui.binding.ToolItemsFactory
import com.solbetor.hcssmobile.maintenance.MaintenanceDetailActivity

class PhotoViewHolder(
    val mContext: MaintenanceDetailActivity,
    val mDialogHandler: MaintenanceDetailActivity,
    binding: ToolItemsFactory
) : RecyclerView.ViewHolder(binding.payload as LinearLayout) {

    var item: MaintenanceRequestPhoto? = null
    var selectable = true
    val mImageView: ImageView

    init {
        // As PhotoAdapter builds the binding, tabHostFragment is the thumbnail ImageView and
        // payload is the row root.
        mImageView = binding.tabHostFragment as ImageView
        mImageView.setOnClickListener(DialogClickListener(this, 2))
    }
}
