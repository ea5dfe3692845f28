/*
 * Tells ListAdapter how to match follow-up rows: items match by data-class equality, and contents
 * match when their itemId strings are equal.
 */
package com.solbetor.hcssmobile.inspections.selection

import androidx.recyclerview.widget.DiffUtil

object FollowUpDiffCallback: DiffUtil.ItemCallback<FollowUpAdapter.Row>() {

	override fun areItemsTheSame(oldItem: FollowUpAdapter.Row, newItem: FollowUpAdapter.Row): Boolean
	{
		return oldItem == newItem
	}

	override fun areContentsTheSame(oldItem: FollowUpAdapter.Row, newItem: FollowUpAdapter.Row): Boolean
	{
		return oldItem.itemId == newItem.itemId
	}
}
