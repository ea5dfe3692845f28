/*
 * Shows inspection type names as checkable rows in a RecyclerView, using ListAdapter so each
 * submitted list is diffed against the previous one. Each RecyclerItem pairs a name with its
 * checked flag. Binding copies both into the row, and a click hands the bound item to the
 * callback; the adapter itself never changes the flag.
 */
package com.solbetor.hcssmobile.inspections.add

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckedTextBinding

class InspectionTypeAdapter(
    private val listener: InspectionTypeCallback
) : ListAdapter<InspectionTypeAdapter.RecyclerItem, InspectionTypeAdapter.InspectionTypeViewHolder>(DIFF_CALLBACK) {

    class InspectionTypeViewHolder(
        val binding: CheckedTextBinding,
        val listener: InspectionTypeCallback
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Equality and hash cover both fields, as a data class would, and hashCode combines them with
     * the usual factor 31.
     */
    class RecyclerItem(
        val inspectionType: String,
        val isChecked: Boolean
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RecyclerItem) return false
            if (inspectionType != other.inspectionType) return false
            if (isChecked != other.isChecked) return false
            return true
        }

        override fun hashCode(): Int {
            var result = inspectionType.hashCode()
            result = 31 * result + isChecked.hashCode()
            return result
        }

        override fun toString(): String =
            "RecyclerItem(inspectionType=$inspectionType, isChecked=$isChecked)"
    }

    companion object {
        val DIFF_CALLBACK = InspectionTypeDiffCallback()
    }

    /**
     * attachToRoot is false because RecyclerView adds the row to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InspectionTypeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CheckedTextBinding.inflate(inflater, parent, false)
        return InspectionTypeViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: InspectionTypeViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            // The listener is replaced on every bind so a recycled holder reports the item now at
            // its position, not the one it showed before.
            secondTextView.setOnClickListener(null)
            secondTextView.text = item.inspectionType
            secondTextView.isChecked = item.isChecked
            secondTextView.setOnClickListener { holder.listener.onInspectionTypeClicked(item) }
        }
    }

    class InspectionTypeDiffCallback : DiffUtil.ItemCallback<RecyclerItem>() {
        /**
         * Items match only when name and flag are both equal, so a row whose flag flips is diffed
         * as one removal and one insertion.
         */
        override fun areItemsTheSame(oldItem: RecyclerItem, newItem: RecyclerItem) =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: RecyclerItem, newItem: RecyclerItem) =
            oldItem.inspectionType == newItem.inspectionType
    }
}
