/*
 * Shows a submitted list of Item, diffed by ItemDiff and bound by view type. A header gets a
 * SimpleItemBinding label, and a row gets an image card with the type's icon, title,
 * status-coloured subtitle and click handlers. Where headers appear depends only on where the
 * caller puts Header items in the list. The DAO supplies the job summary the details tap receives,
 * and the fragment is reachable from each row holder.
 */
package com.solbetor.hcssmobile.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dao.EntityDao
import app.history.calendar.InspectionHistoryLoader
import app.transmission.TransmissionDetailClickListener
import app.transmission.TransmissionLongClickListener
import app.ui.binding.ImageCardBinding
import app.ui.binding.SimpleItemBinding
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.settings.adapter.Item

/**
 * The transmission history list: a header over the sent and over the pending transmissions, then
 * one row per transmission with its type and status. A tap opens its details; a long press sends
 * it again.
 */
class TransmissionAdapter internal constructor(
    val activity: Context,
    val settingsDao: EntityDao,
    internal val fragment: TransmissionFragment
) : ListAdapter<Item, RecyclerView.ViewHolder>(ItemDiff) {

    /**
     * Rows count as the same item when they share associatedId and transmissionType, so a status
     * change of one transmission shows as an update of that row rather than a removal and insert.
     * Headers match only when their sent flag matches.
     */
    object ItemDiff : DiffUtil.ItemCallback<Item>() {
        override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean =
            when {
                oldItem is Item.Row && newItem is Item.Row ->
                    oldItem.transmission.associatedId == newItem.transmission.associatedId &&
                        oldItem.transmission.transmissionType == newItem.transmission.transmissionType
                else -> oldItem == newItem
            }

        /**
         * Relies on data class equality, so for rows it compares the whole Transmission values.
         */
        override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem == newItem
    }

    class HeaderViewHolder(val binding: SimpleItemBinding) : RecyclerView.ViewHolder(binding.rootLayout)

    inner class ViewHolder(val binding: ImageCardBinding) : RecyclerView.ViewHolder(binding.rootView) {
        /**
         * Exposes the adapter's fragment and the subtitle view to code that is handed only the
         * holder.
         */
        internal val parentFragment: TransmissionFragment
            get() = fragment

        val subtitleView: TextView
            get() = binding.subtitleView
    }

    /**
     * Any item that is not a Header is bound as a row.
     */
    override fun getItemViewType(position: Int): Int = if (getItem(position) is Item.Header) HEADER else ROW

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(activity)
        return if (viewType == HEADER) {
            HeaderViewHolder(SimpleItemBinding.inflate(inflater, parent))
        } else {
            ViewHolder(ImageCardBinding.bind(inflater.inflate(R.layout.image_card, parent, false)))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is Item.Header -> ((holder as HeaderViewHolder).binding.labelText as TextView)
                .setText(if (item.sent) R.string.transmission_header_sent else R.string.transmission_header_pending)
            is Item.Row -> {
                val transmission = item.transmission
                holder as ViewHolder
                holder.binding.iconView.setImageDrawable(
                    ContextCompat.getDrawable(activity, transmission.transmissionType.drawableId)
                )
                holder.binding.titleView.setText(transmission.transmissionType.stringId)
                holder.binding.menuButton.visibility = View.GONE
                // colours the subtitle by the transmission's status
                InspectionHistoryLoader(1, holder, this).invoke(transmission)
                // The job summary is looked up by associatedJob on every bind and handed to the
                // details listener with the holder and the transmission.
                val summary = settingsDao.findEntityById(transmission.associatedJob)
                holder.itemView.setOnClickListener(TransmissionDetailClickListener(holder, transmission, summary))
                holder.itemView.setOnLongClickListener(TransmissionLongClickListener(holder, transmission))
            }
        }
    }

    /**
     * View type values returned by getItemViewType and checked in onCreateViewHolder.
     */
    private companion object {
        const val HEADER = 0
        const val ROW = 1
    }
}
