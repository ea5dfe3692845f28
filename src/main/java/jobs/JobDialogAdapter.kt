/*
 * Shows the job chooser's items as two-line rows. Lists arrive through ListAdapter's submitList,
 * which diffs them against the current list with DIFF before any row changes. onCreateViewHolder
 * inflates the platform's two-line layout, RowHolder keeps its two text views, and
 * onBindViewHolder fills them in the order codeFirst sets.
 */
package jobs

import Ag.ChannelOptionClickListener
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.recycler.GenericRecyclerItem
import com.solbetor.hcssmobile.dialogs.JobDialog

/**
 * The job chooser's rows: the code over the description when [codeFirst] is set, else the
 * description over the code. Picking one hands its id to the host and closes the dialog.
 */
class JobDialogAdapter(val context: Context, val dialog: JobDialog, val codeFirst: Boolean) :
    ListAdapter<GenericRecyclerItem, JobDialogAdapter.RowHolder>(DIFF) {

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val primaryText: TextView = view.findViewById(android.R.id.text1)
        val secondaryText: TextView = view.findViewById(android.R.id.text2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val job = getItem(position)
        // For a job with code 100 and description Main Street, codeFirst true shows 100 above Main
        // Street, and false swaps the two.
        holder.primaryText.text = if (codeFirst) job.code else job.description
        holder.secondaryText.text = if (codeFirst) job.description else job.code
        // This is set on every bind, so a recycled row's tap carries the item it shows now, not
        // the one bound before.
        holder.itemView.setOnClickListener(ChannelOptionClickListener(2, dialog, job))
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<GenericRecyclerItem>() {
            override fun areItemsTheSame(oldItem: GenericRecyclerItem, newItem: GenericRecyclerItem): Boolean = oldItem.id == newItem.id

            // This compares with the item's equals: an item whose id matches but whose contents
            // differ is rebound in place rather than removed and added.
            override fun areContentsTheSame(oldItem: GenericRecyclerItem, newItem: GenericRecyclerItem): Boolean = oldItem == newItem
        }
    }
}
