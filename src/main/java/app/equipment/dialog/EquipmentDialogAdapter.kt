/*
 * A ListAdapter of EquipmentDialogRecyclerItem.Item rows, diffed by DIFF. The item type's ordinal
 * serves as the view type: the scan row gets a one-line platform layout and every other row a
 * two-line one. Binding sets each row's text and click handler depending on whether the row
 * carries equipment.
 */
package app.equipment.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.ClickRouter
import app.recycler.EquipmentDialogRecyclerItem
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.dialogs.EquipmentDialog

/**
 * The equipment chooser's rows: the QR-scan entry (it asks for the camera and starts the scan), then
 * each piece of equipment, code over description. Picking one hands its id to the host and closes
 * the dialog.
 */
class EquipmentDialogAdapter(val context: Context, val dialog: EquipmentDialog) :
    ListAdapter<EquipmentDialogRecyclerItem, EquipmentDialogAdapter.RowHolder>(DIFF) {

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val primaryText: TextView = view.findViewById(android.R.id.text1)
        /**
         * Nullable because the one-line layout has no text2, so the scan row's holder gets null
         * here.
         */
        val secondaryText: TextView? = view.findViewById(android.R.id.text2)
    }

    /**
     * EquipmentDialogRecyclerItem has Item as its only branch. onCreateViewHolder compares the
     * ordinal of item.type against SCAN_QR_VIEW.
     */
    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
        is EquipmentDialogRecyclerItem.Item -> item.type.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        // Only SCAN_QR_VIEW gets simple_list_item_1. Every other type, including EQUIPMENT_VIEW,
        // gets the two-line layout.
        val layout = if (viewType == EquipmentDialogRecyclerItem.ItemType.SCAN_QR_VIEW.ordinal) {
            android.R.layout.simple_list_item_1
        } else {
            android.R.layout.simple_list_item_2
        }
        // attachToRoot is false because RecyclerView adds the row view itself.
        return RowHolder(LayoutInflater.from(context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        when (val item = getItem(position)) {
            is EquipmentDialogRecyclerItem.Item -> {
                val equipment = item.equipment
                // A null equipment marks the scan row, whatever the item type.
                if (equipment == null) {
                    holder.primaryText.setText(R.string.menu_scan_equipment)
                    holder.itemView.setOnClickListener(ClickRouter(dialog, 3))
                } else {
                    holder.primaryText.text = equipment.code
                    holder.secondaryText?.text = equipment.description
                    // A new listener is set on every bind and replaces the one from the view's
                    // previous item, so a recycled row never reports old equipment.
                    holder.itemView.setOnClickListener {
                        // With no listener attached the id goes nowhere, but the dialog still
                        // closes.
                        dialog.listener?.onEquipmentSelected(equipment.id)
                        dialog.dismiss()
                    }
                }
            }
        }
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<EquipmentDialogRecyclerItem>() {
            // Rows are the same item when both the type and the equipment id match. The scan row
            // has a null id on both sides, so it matches another row of the same type that also
            // has no equipment.
            override fun areItemsTheSame(oldItem: EquipmentDialogRecyclerItem, newItem: EquipmentDialogRecyclerItem): Boolean =
                oldItem is EquipmentDialogRecyclerItem.Item && newItem is EquipmentDialogRecyclerItem.Item &&
                    oldItem.type == newItem.type && oldItem.equipment?.id == newItem.equipment?.id

            // Uses the item's equals; an item that differs this way is rebound in place rather
            // than replaced.
            override fun areContentsTheSame(oldItem: EquipmentDialogRecyclerItem, newItem: EquipmentDialogRecyclerItem): Boolean =
                oldItem == newItem
        }
    }
}
