/*
 * Binds a photo question as a header plus a horizontal strip of thumbnails. Each holder owns one
 * ImageAdapter, which it reuses across binds: bind hands it the field's list of image URI strings,
 * or shows an empty-state group when that list is null or empty. Each thumbnail is loaded through
 * Glide and opens a preview on click. The edit flag is pushed into the adapter, and all rows are
 * then refreshed.
 */
package app.forms.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.filemanager.ImageFiles
import app.ui.binding.HeaderListBinding
import app.ui.binding.ItemPhotoBinding
import com.bumptech.glide.Glide
import com.solbetor.hcssmobile.forms.detail.FormDetailActivity
import com.solbetor.hcssmobile.forms.detail.TextAnnotationListener
import com.solbetor.hcssmobile.forms.detail.fields.FormFieldItem
import com.solbetor.hcssmobile.forms.detail.fields.FormFieldItem.FormFieldValue

internal class ImageListViewHolder(
    private val binding: HeaderListBinding,
    activity: FormDetailActivity,
    @JvmField val answerUpdatedListener: TextAnnotationListener
) : DetailViewHolder(binding) {
    /**
     * Created once per holder, so a recycled holder keeps the same adapter and the diffing in
     * submitList compares against the previously bound field's list.
     */
    private val adapter: ImageAdapter =
        ImageAdapter(activity, answerUpdatedListener)

    override fun bind(item: FormFieldItem, enabled: Boolean) {
        // An unchecked cast: any item that is not a FormFieldValue throws here.
        val field = item as FormFieldValue
        // set view visibility
        if (field.visible) {
            binding.root.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        } else {
            // Hidden questions collapse to zero size and skip all content binding.
            binding.root.layoutParams =
                RecyclerView.LayoutParams(0, 0)
            return
        }

        // set view content
        binding.startText.text = field.label
        binding.endText.visibility = if (field.hintVisible) View.VISIBLE else View.GONE
        val recyclerView: RecyclerView = binding.itemList
        recyclerView.adapter = adapter
        // The layout manager is replaced on every bind and lays out thumbnails left to right in
        // one scrolling row.
        recyclerView.layoutManager =
            LinearLayoutManager(
                binding.root.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )

        val actionView: View = binding.titleText
        // The title view acts as the edit action for the whole question and receives the item
        // being bound.
        actionView.setOnClickListener(
            EditItemClickListener(
                this,
                item
            )
        )
        val images: List<String>? = field.items
        val imageGroup: Group = binding.group
        // Null and empty lists are treated alike: the strip is hidden and the placeholder group is
        // shown.
        if (images != null && images.isNotEmpty()) {
            adapter.submitList(images)
            recyclerView.visibility = View.VISIBLE
            imageGroup.visibility = View.GONE
        } else {
            recyclerView.visibility = View.GONE
            imageGroup.visibility = View.VISIBLE
        }

        // if not editable
        actionView.isEnabled = enabled
        // When editing is disabled, the action is hidden as well as disabled.
        actionView.visibility = if (enabled) View.VISIBLE else View.GONE
        adapter.editable = enabled
        // submitList only diffs the URIs, so a change to editable alone would not rebind rows;
        // this forces every visible thumbnail to rebind.
        adapter.notifyDataSetChanged()
    }

    internal class ImageAdapter(
        private val activity: FormDetailActivity,
        @JvmField val answerUpdatedListener: TextAnnotationListener
    ) :
        ListAdapter<String, ImageAdapter.ImageViewHolder>(StringDiffCallback) {
        /**
         * Set by the outer holder on each bind before all rows are refreshed.
         */
        var editable: Boolean = true

        /** The context the image preview dialog is built in. */
        @JvmField
        val context: Context = activity

        inner class ImageViewHolder(val binding: ItemPhotoBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, i: Int): ImageViewHolder {
            return ImageViewHolder(
                ItemPhotoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
            )
        }

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            val imageUri: String = currentList[position]
            // The inflated root is itself the ImageView.
            val imageView: ImageView = holder.binding.root
            // Glide.with(view) ties the request to that view, so a rebound row replaces the
            // earlier load; the image is center-cropped and shown without the default animation.
            Glide.with(imageView)
                .load(ImageFiles.toUri(imageUri))
                .centerCrop()
                .dontAnimate()
                .into(imageView)
            // A new listener is set on each bind with this row's URI, so a recycled row never
            // previews an older image.
            imageView.setOnClickListener(
                ImagePreviewClickListener(
                    this,
                    imageUri
                )
            )
        }

        /**
         * URIs serve as both identity and content, so an edited entry counts as a removal plus an
         * insertion; going from ["a","b"] to ["b"] gives one removal.
         */
        object StringDiffCallback : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }
        }
    }
}
