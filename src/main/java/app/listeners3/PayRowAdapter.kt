/*
 * Feeds a list view with one row per employee hour entry. Each row shows the entry's attendance
 * code or the regular-hours label, plus regular, overtime and double-time hours in a shared number
 * format.
 */
package app.listeners3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.model3.CyroLiaEmployeeHour
import com.solbetor.hcssmobile.R
import app.injection2.NetworkUtils

class PayRowAdapter(val context: Context): BaseAdapter() {
    /**
     * Null until assigned, and the list then shows no rows.
     */
    var items: List<CyroLiaEmployeeHour>? = null

    override fun getCount(): Int {
        return items?.size ?: 0
    }

    override fun getItem(position: Int): Any {
        return items!![position]
    }

    override fun getItemId(position: Int): Long {
        // Ids are positions, so they are not stable when the list changes.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var v = convertView
        // Recycled row views are reused, and a row is inflated only when the list offers none.
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.pay_dragbar_item, parent, false)
        }
        val title = v!!.findViewById<TextView>(R.id.pay_item_title)
        val hour = items!![position]
        val description = hour.attendanceCodeDescription
        // An entry without an attendance code description is labeled with the regular-hours
        // string.
        title.text = if (description == null) context.resources.getString(R.string.regular_hours) else description
        val hours = v.findViewById<TextView>(R.id.pay_item_hours)
        val format = NetworkUtils.numberFormat
        hours.text = format.format(hour.hours)
        val ot = v.findViewById<TextView>(R.id.pay_item_overtime_hours)
        ot.text = format.format(hour.overtimeHours)
        val dot = v.findViewById<TextView>(R.id.pay_item_double_time_hours)
        dot.text = format.format(hour.doubleHours)
        return v
    }
}
