/*
 * Groups photos into date sections for a sectioned grid. Each section is one key of photosByDate,
 * in the TreeMap's ascending string order, with a header and one thumbnail per photo. Every lookup
 * turns a section index into its key by walking the key set with elementAt. The selected thumbnail
 * is found by comparing selection's selectedId with each item's id. photosByDate must be set
 * before item binding, because the !! lookups throw on null.
 */
package photo.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.filemanager.ImageFiles
import app.filemanager.LongCacheKey
import app.filemanager.PhotoSelectionListener
import app.filemanager.SectionedRecyclerAdapter
import app.model3.Photo
import com.bumptech.glide.Glide
import com.solbetor.hcssmobile.R
import listeners.ClickHandler
import org.joda.time.LocalDate
import androidx.core.content.ContextCompat
import java.util.TreeMap

//todo make this a list adapter with paging
/**
 * Organizes photos into sections by date.
 */
class DatePhotoAdapter(val context: Context) :
    SectionedRecyclerAdapter<RecyclerView.ViewHolder>() {
    /**
     * Headers always use TEXT_ENTRY and items always use PHOTO_ENTRY, and onCreateViewHolder
     * rejects any other type.
     */
    companion object {
        const val TEXT_ENTRY = 1
        const val PHOTO_ENTRY = 2
    }
    // key is date string
    var photosByDate: TreeMap<String, MutableList<Photo>>? = null
    /**
     * Read on each item bind, where its selectedId picks the highlighted thumbnail.
     */
    var selection: PhotoSelectionListener? = null
    var enabled: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TEXT_ENTRY -> {
                TextViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.photo_selection_group_text, parent, false)
                )
            }
            PHOTO_ENTRY -> {
                ImageViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.photo_selection_image, parent, false)
                )
            }
            else -> throw IllegalArgumentException("Illegal view type passed to onCreateViewHolder: $viewType")
        }
    }

    /**
     * elementAt costs linear time in sectionIndex on every call. A photo with a null id gets 0, so
     * all such photos share one id.
     */
    override fun getItemIdAt(sectionIndex: Int, itemIndex: Int): Long {
        val dateKey = photosByDate!!.keys.elementAt(sectionIndex)
        val photos = photosByDate!![dateKey]
        return photos!![itemIndex].id ?: 0
    }

    override fun getSectionItemViewType(section: Int): Int {
        return PHOTO_ENTRY
    }

    override fun getSectionItemCount(section: Int): Int {
        // A null map gives zero items rather than throwing, unlike the item-binding paths.
        val photosByDate = photosByDate ?: return 0
        val dateKey = photosByDate.keys.elementAt(section)
        val group = photosByDate[dateKey]
        return group?.size ?: 0
    }

    override fun getSectionCount(): Int {
        // There is one section per distinct date key, so duplicate dates always share a section.
        return photosByDate?.size ?: 0
    }

    override fun getHeaderViewType(section: Int): Int {
        return TEXT_ENTRY
    }

    override fun onBindHeaderViewHolder(
        holder: RecyclerView.ViewHolder,
        groupPosition: Int
    ) {
        val textHolder = holder as TextViewHolder
        // The key must be a string LocalDate.parse accepts. It is rendered as month/day/year.
        val dateKey = photosByDate?.keys?.elementAt(groupPosition) // key is a date string
        val date = LocalDate.parse(dateKey)
        val dateStr = (date ?: LocalDate.now()).toString("MM/dd/yyyy")
        textHolder.dateText.text = dateStr
    }

    override fun onBindItemViewHolder(
        holder: RecyclerView.ViewHolder,
        groupPosition: Int,
        itemPosition: Int
    ) {
        val dateKey = photosByDate!!.keys.elementAt(groupPosition)
        val photos = photosByDate!![dateKey]
        val photo = photos!![itemPosition]
        // if annotations are available, then show those, otherwise show original
        val uri = if (photo.contentUriAnnotations != null) photo.contentUriAnnotations else photo.contentUri
        val imageHolder = holder as ImageViewHolder
        // Every bind recomputes the item id through getItemIdAt, so a re-bind is enough to move
        // the highlight.
        if(selection?.selectedId == getItemIdAt(groupPosition, itemPosition)) {
            imageHolder.itemView.setBackgroundResource(R.drawable.rounded_border)
        } else {
            imageHolder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_lighter))
        }
        Glide.with(context)
            .load(ImageFiles.toUri(uri))
            .dontAnimate()
            .centerCrop()
            .signature(LongCacheKey(photo.lastEditTimeStamp))
            .into(imageHolder.thumbnail)

        // A new listener is set on every bind, so a recycled thumbnail never keeps a handler for a
        // previous holder.
        imageHolder.thumbnail.setOnClickListener(ClickHandler(2, this, imageHolder))
    }

    /**
     * Returns 0 both when the date is absent and when the map is null, so an unknown date looks
     * the same as the first section.
     */
    fun getSectionIndex(date: String): Int {
        var index = 0
        val photosByDate = photosByDate
        if (photosByDate != null && photosByDate.containsKey(date)) {
            index = photosByDate.keys.indexOf(date)
        }
        return index
    }


}
