/*
 * Supplies an adapter view with rows of reset or removed resources, each showing a code and a
 * description. updateList replaces the rows and notifies observers so the view redraws. Until it
 * is first called, items is null and the count is 0. Every row is disabled, so rows are shown but
 * cannot be selected.
 */
package app.listeners3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.timecard.ResetOrRemovedResource
import com.solbetor.hcssmobile.R

class TextListAdapter(
    private val context: Context
) : BaseAdapter() {
    var items: List<ResetOrRemovedResource>? = null

    /** Shows the given rows in place of the current ones. */
    fun updateList(list: List<ResetOrRemovedResource>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items?.size ?: 0

    override fun getItem(position: Int): Any = items!![position]

    override fun getItemId(position: Int): Long = items!![position].id

    override fun isEnabled(position: Int): Boolean = false

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        // A recycled row is reused when one is given, and a new row is inflated only otherwise.
        if (view == null) {
            view = LayoutInflater.from(context)
                .inflate(R.layout.list_item_not_synced_resource_new, parent, false)
        }
        val resource = items!![position]
        // Employee values take precedence, and equipment values show only when the employee value
        // is null.
        view.findViewById<TextView>(R.id.text_code).text =
            resource.employeeCode ?: resource.equipmentCode
        view.findViewById<TextView>(R.id.text_description).text =
            resource.employeeDescription ?: resource.equipmentDescription
        return view
    }
}
