/*
 * Shows a checkable list of rows, each with a title, an optional date and a tinted check icon, in
 * a RecyclerView. Submitted lists are diffed by id. When only a row's checked flag changes, the
 * diff yields a Bundle payload, so the partial bind just recolors the icon instead of rebinding
 * the whole row. Tapping a row toggles its id in the dialog view model's selectedIds, which
 * rebuilds the items that the dialog submits back here.
 */
package com.solbetor.hcssmobile.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solbetor.hcssmobile.R
import app.ui.binding.OverlayListBinding

class SelectSentJhaAdapter(
    private val context: Context,
    private val listener: SelectSentJhaDialog,
) : ListAdapter<SelectSentJhaAdapter.RecyclerItem, SelectSentJhaAdapter.ItemViewHolder>(DIFF_CALLBACK) {
    class ItemDiffCallback : DiffUtil.ItemCallback<RecyclerItem>() {
        /**
         * Rows are matched by id alone, so title, date or checked changes keep the same row.
         */
        override fun areItemsTheSame(
            oldItem: RecyclerItem,
            newItem: RecyclerItem,
        ) = (oldItem.id == newItem.id)

        /**
         * The id is not compared here because areItemsTheSame has already matched it.
         */
        override fun areContentsTheSame(
            oldItem: RecyclerItem,
            newItem: RecyclerItem,
        ) = (oldItem.title == newItem.title && oldItem.date == newItem.date && oldItem.checked == newItem.checked)

        /**
         * A title or date change with the same checked flag returns null, so the row gets a full
         * bind.
         */
        override fun getChangePayload(
            oldItem: RecyclerItem,
            newItem: RecyclerItem,
        ) = if (oldItem.checked != newItem.checked) {
            Bundle().apply { putBoolean(KEY_CHECK_BUTTON_STATE_CHANGED, true) }
        } else {
            null
        }
    }

    class ItemViewHolder(
        val binding: OverlayListBinding,
        val context: Context,
        val listener: SelectSentJhaDialog,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The frame view must be an ImageView; it is tinted blue when checked and dark gray
         * otherwise.
         */
        fun updateCheckIcon(checked: Boolean) {
            (binding.frame as ImageView).setColorFilter(
                if (checked) ContextCompat.getColor(context, R.color.Blue)
                else ContextCompat.getColor(context, R.color.GSDarkGray)
            )
            (binding.frame as ImageView).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.check_select))
        }
    }

    data class RecyclerItem(
        val id: Long,
        val title: String,
        val date: String?,
        val checked: Boolean,
    )

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ) = ItemViewHolder(OverlayListBinding.inflate(LayoutInflater.from(context), parent, false), context, listener)

    override fun onBindViewHolder(
        holder: ItemViewHolder,
        position: Int,
    ) = Unit.also {
        getItem(position).let { item ->
            holder.binding.run {
                titleView.text = item.title
                (contentView as TextView).text = item.date
                holder.updateCheckIcon(item.checked)
                // Payload binds keep this listener, which is still correct because its captured
                // item has the same id as the row.
                root.setOnClickListener {
                    // Toggle the item's selection.
                    val selectedIds = holder.listener.viewModel.selectedIds
                    // A null selection (not loaded yet, or no meeting) counts as empty, so the
                    // first tap creates a one-element set.
                    val current = selectedIds.value.orEmpty()
                    // For example, with current {3, 7}, tapping 7 gives {3} and tapping 5 gives
                    // {3, 5, 7}.
                    selectedIds.value = if (item.id in current) current - item.id else current + item.id
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: ItemViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // Only the first payload is read. Empty payloads, or a bundle without the flag, fall
        // through to the full bind.
        payloads.let { bundles ->
            (if (bundles.isNotEmpty()) bundles[0] as Bundle
            else null).let { bundle ->
                (bundle ?: Bundle()).let { combinedBundle ->
                    combinedBundle.getBoolean(KEY_CHECK_BUTTON_STATE_CHANGED).let { changed ->
                        if (changed) {
                            holder.updateCheckIcon(getItem(position).checked)
                        } else {
                            onBindViewHolder(holder, position)
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val KEY_CHECK_BUTTON_STATE_CHANGED = "check_button_state_changed"

        /**
         * One callback instance is shared by every adapter as its DIFF_CALLBACK.
         */
        private val DIFF_CALLBACK = ItemDiffCallback()
    }
}
