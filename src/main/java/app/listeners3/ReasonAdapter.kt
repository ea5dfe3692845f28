/*
 * Feeds a read-only Android list of ResetOrRemovedResource rows, each an employee or a piece of
 * equipment. getView reuses a recycled row or inflates item_resource, then fills in the title and
 * description. getCount gives 0 while items is null, but the other accessors need items set.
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

class ReasonAdapter(val context: Context) : BaseAdapter() {
    var items: List<ResetOrRemovedResource>? = null

    override fun getCount(): Int {
        return if (items != null) items!!.size else 0
    }

    override fun getItem(index: Int): Any? {
        return items!!.get(index)
    }

    override fun getItemId(index: Int): Long {
        return items!!.get(index).id
    }

    override fun getView(index: Int, view: View?, viewGroup: ViewGroup?): View? {
        var view = view
        if (view == null) {
            val inflater: LayoutInflater = LayoutInflater.from(this.context)
            view = inflater.inflate(R.layout.item_resource, viewGroup, false)
        }
        val item: ResetOrRemovedResource = items!!.get(index)

        val textView = view!!.findViewById<View?>(R.id.title) as TextView
        // Employee fields win when present. A row whose employeeCode is null shows equipmentCode,
        // and the description falls back the same way on its own.
        textView.setText(if (item.employeeCode != null) item.employeeCode else item.equipmentCode)
        val captionView = view.findViewById<View?>(R.id.description) as TextView
        captionView.setText(if (item.employeeDescription != null) item.employeeDescription else item.equipmentDescription)
        return view
    }

    /**
     * Every row reports itself disabled, so rows cannot be clicked or selected.
     */
    override fun isEnabled(index: Int): Boolean {
        return false
    }
}
