/*
 * Shows inspections in a RecyclerView as a mix of job header rows and inspection item rows. Each
 * row's viewType decides whether a TitleBinding or a ConstraintGridBinding holder is created, and
 * bind casts the row to the matching subtype. Item rows show the form name, employee description,
 * note, creation time or date, OK and not-OK counts, and a sync status. The sync status comes from
 * the row's optional transmission. ListAdapter uses InspectionDiffCallback to compare rows when
 * the list changes.
 */
package com.solbetor.hcssmobile.inspections.selection

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.solbetor.hcssmobile.R
import app.ui.binding.ConstraintGridBinding
import dates.isToday
import headers.TitleBinding
import inspection.InspectionRelation
import app.inspections.listeners.InspectionClickListener
import app.model3.Transmission
import app.model3.TransmissionStatus
import java.text.DateFormat

class InspectionsAdapter(context: Context) :
	ListAdapter<InspectionsAdapter.Row, RecyclerView.ViewHolder>(InspectionDiffCallback) {
	
	/**
	 * An Item's itemId joins the job with the inspection id, so job "J1" and id 42 give "J142". A
	 * Header uses the job alone and has viewType 0.
	 */
	sealed class Row(val itemId: String, val viewType: Int) {
		
		data class Item(
			val job: String,
			val inspectionRelation: InspectionRelation,
			val transmission: Transmission?,
		): Row("$job${inspectionRelation.inspection.id}", 1)
		data class Header(
			val job: String,
		): Row(job, 0)
	}
	
	/**
	 * Built once from the constructor context and shared by both holder types.
	 */
	private val inflater = LayoutInflater.from(context)
	companion object
	{
		// Created once and shared by every item holder.
		private val TIME_FORMAT = DateFormat.getTimeInstance(DateFormat.SHORT)
		private val DATE_FORMAT = DateFormat.getDateInstance(DateFormat.SHORT)
	}
	
	/**
	 * viewType 0 builds a header holder and 1 builds an item holder, to match Row; any other value
	 * throws.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return when(viewType)
		{
			0 -> {
				val binding = TitleBinding.inflate(inflater, parent, false)
				
				HeaderViewHolder(binding)
			}
			1 -> {
				val binding = ConstraintGridBinding.inflate(inflater, parent, false)
				ItemViewHolder(binding)
			}
			else -> throw IllegalStateException("Recycler Item Created With Invalid View Type")
		}
	}
	
	override fun getItemViewType(position: Int): Int = getItem(position).viewType
	
	/**
	 * The cast holds because every holder made above extends BaseViewHolder.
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
	class HeaderViewHolder(private val binding: TitleBinding): BaseViewHolder(binding) {
		
		override fun bind(row: Row)
		{
			// This throws unless the row is a Header, which only viewType 0 guarantees.
			val header = row as Row.Header
			binding.title.text = header.job
		}
	}
	
	/**
	 * Item View Holder
	 */
	class ItemViewHolder(private val binding: ConstraintGridBinding): BaseViewHolder(binding) {
		
		/**
		 * Taken once per holder and used in bind to resolve the status string resource.
		 */
		val context: Context = binding.root.context
		override fun bind(row: Row)
		{
			// This throws ClassCastException unless the row is Row.Item.
			val holder = row as Row.Item
			val inspectionRelation = holder.inspectionRelation
			
			val timestamp = inspectionRelation.inspection.creationTime
			// Inspections created today show the short time, and older ones show the short date.
			val date = if (timestamp.isToday()) TIME_FORMAT.format(timestamp)
			else DATE_FORMAT.format(timestamp)
			
			val title = inspectionRelation.inspectionFormInfo.name
			// If employeeInfo is missing, this field is set to empty text.
			val description = inspectionRelation.employeeInfo?.description ?: ""
			val name = inspectionRelation.inspection.note
			
			binding.apply {
				this.third.text = title
				this.fifth.text = description
				this.fourth.text = name
				
				this.first.text = date
				// The view named title holds the OK count, and second holds the not-OK count.
				this.title.text = inspectionRelation.countOk.toString()
				this.second.text = inspectionRelation.countNotOk.toString()
				this.content.setOnClickListener(InspectionClickListener(this@ItemViewHolder, row))
			}
			
			val transmission = holder.transmission
			// A null transmission maps to Unknown, PENDING to Pending, SUCCESSFUL to
			// Successful_Sync, and any other status to Failed_Syncs.
			val statusId = if (transmission == null) R.string.Unknown
				else when(transmission.transmissionStatus)
			{
				TransmissionStatus.PENDING -> R.string.Pending
				TransmissionStatus.SUCCESSFUL -> R.string.Successful_Sync
				else -> R.string.Failed_Syncs
			}
			
			val statusString = context.getString(statusId)
			binding.sixth.text = statusString
		}
	}
}
