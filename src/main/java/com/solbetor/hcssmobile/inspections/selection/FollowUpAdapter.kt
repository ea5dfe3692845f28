/*
 * Shows follow-up inspections in a RecyclerView as a mix of header rows and item rows. Each Row
 * carries a viewType (0 for a header, 1 for an item). getItemViewType returns that value,
 * onCreateViewHolder uses it to choose the binding and holder, and onBindViewHolder hands the row
 * to that holder's bind. List changes go through ListAdapter and are compared by
 * FollowUpDiffCallback. Item rows show an icon based on status, the reported time or date, the
 * name and notes, and a click listener.
 */
package com.solbetor.hcssmobile.inspections.selection

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.solbetor.hcssmobile.R
import app.ui.binding.OverlayBinding
import dates.isToday
import app.followup.FollowUpInspectionsItem
import app.inspections.listeners.FollowUpClickListener
import tasks.TaskHeaderBinding
import java.text.DateFormat

class FollowUpAdapter(context: Context, val fragment: FollowUpInspectionsFragment) :
	ListAdapter<FollowUpAdapter.Row, RecyclerView.ViewHolder>(FollowUpDiffCallback) {

	/**
	 * Built once from the constructor context and reused for every holder that is inflated.
	 */
	private val inflater = LayoutInflater.from(context)
	companion object
	{
		// Created once and shared by every item holder, using the default locale's short styles.
		private val TIME_FORMAT = DateFormat.getTimeInstance(DateFormat.SHORT)
		private val DATE_FORMAT = DateFormat.getDateInstance(DateFormat.SHORT)
	}

	/**
	 * The numbers here must match Row.viewType: 0 builds a header holder, 1 builds an item holder,
	 * and any other value throws.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return when(viewType)
		{
			0 -> {
				val binding = TaskHeaderBinding.inflate(inflater, parent, false)
				HeaderViewHolder(binding)
			}
			1 -> {
				val binding = OverlayBinding.inflate(inflater, parent, false)
				ItemViewHolder(binding, fragment)
			}
			else -> throw IllegalStateException("Recycler Item Created With Invalid View Type")
		}
	}

	override fun getItemViewType(position: Int): Int = getItem(position).viewType

	/**
	 * The cast holds because both holders built in onCreateViewHolder extend BaseViewHolder.
	 */
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		(holder as BaseViewHolder).bind(getItem(position))
	}

	abstract class BaseViewHolder(binding: ViewBinding): RecyclerView.ViewHolder(binding.root) {

		abstract fun bind(row: Row)
	}

	/**
	 * Header View Holder
	 */
	class HeaderViewHolder(private val binding: TaskHeaderBinding): BaseViewHolder(binding) {

		override fun bind(row: Row)
		{
			binding.title.text = row.title
		}
	}

	/**
	 * Item View Holder
	 */
	class ItemViewHolder(private val binding: OverlayBinding, val listener: FollowUpInspectionsFragment) : BaseViewHolder(binding){

		override fun bind(row: Row){
			// This throws ClassCastException unless the row is Row.Item, which is the only Row
			// that sets viewType 1.
			val holder = row as Row.Item
			val inspectionItem = holder.followUpInspectionsItem

			val date = inspectionItem.reportedDate
			// Status 5 gets ic_other, and every other status value gets the yellow check.
			val icon = when(inspectionItem.followUpStatus)
			{
				5 -> R.drawable.ic_other
				else -> R.drawable.ic_check_yellow_24dp
			}

			// A date that falls today shows only its short time, and any other date shows its
			// short date.
			val time = if (date.isToday()) TIME_FORMAT.format(date)
			else DATE_FORMAT.format(date)

			binding.apply {
				this.imageView.setImageResource(icon)
				this.labelOne.text = inspectionItem.formItemName
				this.labelTwo.text = inspectionItem.inspectionNotes
				this.titleView.text = time
				// A new listener is made on every bind, so a recycled view always refers to the
				// row it currently shows.
				layoutContainer.setOnClickListener(FollowUpClickListener(0, this@ItemViewHolder, row))
			}
		}
	}

	/**
	 * The diff callback compares rows by itemId. An Item takes its id from
	 * followUpInspectionsItem.itemId, while a Header uses its title as both id and title.
	 */
	sealed class Row(val itemId: String, open val title: String, val viewType: Int) {

		data class Item(val headerTitle: String, val followUpInspectionsItem: FollowUpInspectionsItem): Row(followUpInspectionsItem.itemId.toString(),headerTitle, 1)
		/**
		 * Returns the same headerTitle already passed to the base constructor.
		 */
		data class Header(val headerTitle: String): Row(headerTitle,headerTitle,0) {
			override val title: String = headerTitle
		}
	}
}
