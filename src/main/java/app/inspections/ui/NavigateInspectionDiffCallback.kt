package app.inspections.ui

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import inspection.SelectionState

/**
 * Rows of the navigation list: a category is the same row while its id is, every other row kind
 * appears once. A change of selection is handed to the adapter as the "changed_selected" payload.
 */
object NavigateInspectionDiffCallback : DiffUtil.ItemCallback<SelectionState>() {

    override fun areItemsTheSame(oldItem: SelectionState, newItem: SelectionState): Boolean =
        if (oldItem is SelectionState.Category && newItem is SelectionState.Category) {
            oldItem.id == newItem.id
        } else {
            oldItem::class == newItem::class
        }

    override fun areContentsTheSame(oldItem: SelectionState, newItem: SelectionState): Boolean =
        oldItem == newItem

    override fun getChangePayload(oldItem: SelectionState, newItem: SelectionState): Any? =
        if (oldItem.selected != newItem.selected) {
            Bundle().apply { putBoolean("changed_selected", newItem.selected) }
        } else {
            null
        }
}
