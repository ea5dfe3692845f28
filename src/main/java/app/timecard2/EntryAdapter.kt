/*
 * Binds AttendanceCodeHolder entries to rows of regular, overtime and double-time hour inputs.
 * Each EntryViewHolder keeps the bound holder as its entry, so its text watchers write edits back
 * into the objects in entries. context and entries are lateinit and must be set before the
 * RecyclerView asks for a view or a count.
 */
package app.timecard2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.injection2.NetworkUtils
import app.ui.binding.GroupBinding
import com.solbetor.hcssmobile.R

class EntryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var context: Context
    lateinit var entries: ArrayList<AttendanceCodeHolder>
    var useAltHints = false
    var showSecondField = false
    var showThirdField = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.entry_field, parent, false)
        return EntryViewHolder(GroupBinding.bind(view), this)
    }

    override fun getItemCount() = entries.size

    override fun getItemId(position: Int) = entries[position].attendanceCode.id

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val field = holder as EntryViewHolder
        val holderEntry = entries[position]
        // entry is set before any setText because setText fires the watchers, which write the
        // parsed text into entry; reversing the order would write into the previously bound
        // holder.
        field.entry = holderEntry
        val entry = holderEntry.attendanceCode
        field.labelView.text = entry.description
        var value = holderEntry.regularHours
        field.firstInput.setText(if (value == null) "" else NetworkUtils.decimalFormat.format(value))
        value = holderEntry.overtimeHours
        field.secondInput.apply {
            setText(if (value == null) "" else NetworkUtils.decimalFormat.format(value))
            // Hidden fields still get their text, so they still write back to entry.
            visibility = if (showSecondField) View.VISIBLE else View.GONE
        }
        value = holderEntry.doubleTimeHours
        field.thirdInput.apply {
            setText(if (value == null) "" else NetworkUtils.decimalFormat.format(value))
            visibility = if (showThirdField) View.VISIBLE else View.GONE
        }
        // Both branches set all three hints because recycled rows keep earlier ones.
        if (useAltHints)
        {
            field.firstInput.setHint(R.string.hours_word)
            field.secondInput.setHint(R.string.ot)
            field.thirdInput.setHint(R.string.dt)
        } else
        {
            field.firstInput.setHint(R.string.regular_hours_hint)
            field.secondInput.setHint(R.string.overtime_hours_hint)
            field.thirdInput.setHint(R.string.double_time_hours_hint)
        }
    }

}
