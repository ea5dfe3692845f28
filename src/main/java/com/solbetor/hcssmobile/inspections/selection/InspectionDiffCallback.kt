/*
 * Tells ListAdapter how to match inspection rows: items match through data-class equality of all
 * properties, and contents match when their itemId strings are equal.
 */
package com.solbetor.hcssmobile.inspections.selection

import androidx.recyclerview.widget.DiffUtil

object InspectionDiffCallback: DiffUtil.ItemCallback<InspectionsAdapter.Row>() {
	
	override fun areItemsTheSame(oldItem: InspectionsAdapter.Row, newItem: InspectionsAdapter.Row): Boolean
	{
		return oldItem == newItem
	}
	
	override fun areContentsTheSame(oldItem: InspectionsAdapter.Row, newItem: InspectionsAdapter.Row): Boolean
	{
		return oldItem.itemId == newItem.itemId
	}
}
