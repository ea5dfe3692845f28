/*
 * Lists a maintenance request's photos as thumbnails in a RecyclerView. Each holder receives the
 * activity twice, once as context and once as handler, plus a binding of the row layout and its
 * thumbnail image. Binding copies the photo and the adapter-wide selectable flag onto the holder,
 * then loads the image.
 */
package app.maintenance.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.filemanager.ImageFiles
import app.model3.MaintenanceRequestPhoto
import app.ui.binding.ToolItemsFactory
import com.bumptech.glide.Glide
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.maintenance.MaintenanceDetailActivity
import androidx.viewbinding.ViewBindings
class PhotoAdapter(private val context: MaintenanceDetailActivity, private val activity: MaintenanceDetailActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<MaintenanceRequestPhoto>? = null
    /**
     * Reaches each holder only at its next bind, so a change shows only after the rows rebind.
     */
    var selectable = true

    override fun getItemCount(): Int {
        // A null items list means an empty list.
        return if (items != null) items!!.size else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_checkbox_image_view, parent, false)
        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.photo_view_thumbnail)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                R.id.photo_view_thumbnail))
        return PhotoViewHolder(context, activity, ToolItemsFactory(
            view as LinearLayout, imageView))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as PhotoViewHolder
        val requestPhoto = items!![position]
        holder.item = requestPhoto
        holder.selectable = selectable

        // Glide replaces any load still pending on a reused ImageView, so a recycled row does not
        // show an earlier photo. centerCrop fills the thumbnail by cropping.
        Glide.with(context)
            .load(ImageFiles.toUri(requestPhoto.photoUri))
            .centerCrop()
            .into(holder.mImageView)
    }
}
