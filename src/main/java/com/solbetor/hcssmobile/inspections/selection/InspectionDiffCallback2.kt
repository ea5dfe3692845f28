/*
 * Tells DiffUtil how to compare adapter rows: rows with an equal uniqueKey are the same row, and
 * data-class equality decides whether that row's contents changed.
 */
package com.solbetor.hcssmobile.inspections.selection

import androidx.recyclerview.widget.DiffUtil

object InspectionDiffCallback2 : DiffUtil.ItemCallback<InspectionsAdapter2.AdapterItem>() {

    override fun areItemsTheSame(
        oldItem: InspectionsAdapter2.AdapterItem,
        newItem: InspectionsAdapter2.AdapterItem
    ): Boolean {
        return oldItem.uniqueKey == newItem.uniqueKey
    }

    override fun areContentsTheSame(
        oldItem: InspectionsAdapter2.AdapterItem,
        newItem: InspectionsAdapter2.AdapterItem
    ): Boolean {
        return oldItem == newItem
    }
}
