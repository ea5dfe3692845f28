/*
 * Shows maintenance requests in sections, one per job, with a header row naming the job and item
 * rows showing the first equipment, the transmission state and a menu button. setItems groups the
 * input by a job label into groupedItems and groupKeys, then refreshes. Every bind and count maps
 * a section number to its key by listing groupKeys. Each item row observes a summary from the DAO
 * with the activity as lifecycle owner, and rebinding a row drops its earlier observer.
 */
package app.maintenance.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.dao.ObservationDao
import app.filemanager.SectionedRecyclerAdapter
import app.model3.MaintenanceGroupItem
import app.model3.Observation
import app.model3.Transmission
import app.ui.binding.LinearImageButtonBinding
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.maintenance.MaintenanceSelectionActivity
import java.text.SimpleDateFormat
import androidx.viewbinding.ViewBindings
class MaintenanceSelectionAdapter(
    private val activity: MaintenanceSelectionActivity,
    private val maintenanceDao: ObservationDao
) : SectionedRecyclerAdapter<RecyclerView.ViewHolder>() {

    /**
     * Maps each job label to its requests, each list in the order setItems received them.
     */
    var groupedItems: HashMap<String, ArrayList<MaintenanceGroupItem>>? = null
    /**
     * Because this is a HashSet, section order follows hash iteration rather than the order in
     * which jobs first appeared. Sections line up across calls because the set changes only inside
     * setItems.
     */
    var groupKeys: HashSet<String>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            TYPE_HEADER -> {
                val view = LayoutInflater.from(activity)
                    .inflate(R.layout.item_observation_list_header, parent, false)
                // Each lookup throws NullPointerException naming the missing view ID, so a layout
                // that lacks one fails at view creation rather than at bind.
                var label = ViewBindings.findChildViewById<TextView>(view, R.id.linear_list_item_label)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.linear_list_item_label))

                var holder = ItemViewHolder(view as LinearLayout)
                holder.label = label
                return holder
            }

            TYPE_ITEM -> {
                val view = LayoutInflater.from(activity)
                    .inflate(R.layout.linear_cell_maintenance, parent, false)
                // The item layout must hold all five views looked up here, but only the menu
                // button, description and live data views go into the binding.
                var menu_button = ViewBindings.findChildViewById<AppCompatImageButton>(view, R.id.list_cell_menu_button)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                        R.id.list_cell_menu_button))
                var description = ViewBindings.findChildViewById<TextView>(view, R.id.cell_description)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(
                            R.id.cell_description))
                var cell_name = ViewBindings.findChildViewById<TextView>(view, R.id.cell_name)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                        R.id.cell_name))
                var liveData = ViewBindings.findChildViewById<TextView>(view, R.id.live_data)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                        R.id.live_data))
                var cell_value = ViewBindings.findChildViewById<TextView>(view, R.id.cell_value)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
                        R.id.cell_value))

                var binding = LinearImageButtonBinding(
                    view as LinearLayout, menu_button, description, liveData)
                return MaintenanceSelectionViewHolder(binding, activity)
            }

            else -> throw IllegalArgumentException("Unknown child type: $viewType")
        }
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, section: Int) {
        val headerViewHolder = holder as ItemViewHolder
        // Lists the same key set that getSectionCount sizes, so section numbers agree between
        // counting and binding.
        val key = groupKeys!!.toList()[section]
        headerViewHolder.label.text = key
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, section: Int, index: Int) {
        val viewHolder = holder as MaintenanceSelectionViewHolder
        val key = groupKeys!!.toList()[section]
        // Both lookups use !!, so a section or index beyond the data from setItems throws.
        val item = groupedItems!![key]!![index]

        viewHolder.job = item.request

        // Only the first equipment entry is shown. A null or empty list shows the no-equipment
        // string instead.
        if (item.equipment != null && item.equipment!!.isNotEmpty()) {
            viewHolder.nameView.text = String.format("%1\$s - %2\$s",
                item.equipment!![0].code,
                item.equipment!![0].description)
        } else {
            viewHolder.nameView.text = activity.getString(R.string.no_equipment)
        }

        activity?.let {
            // A recycled row stops following the request it showed before.
            viewHolder.summaryData?.removeObservers(it)
            // A request without an id observes the summary for -1. The LiveData is kept on the
            // holder so the next bind can remove this observer.
            maintenanceDao.findSummaryById(item.request.id ?: -1L)
                .also { summary -> viewHolder.summaryData = summary }
                .observe(it) { latest: Any? ->
                    if (latest !is Transmission
                    ) {
                        viewHolder.subtitleView.text = null
                        viewHolder.subtitleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    } else {
                        // hasSent chooses the sent or pending header, and the status also supplies
                        // the icon and the text color.
                        viewHolder.subtitleView.setText(if (latest.transmissionStatus.hasSent) R.string.transmission_header_sent else R.string.transmission_header_pending)
                        viewHolder.subtitleView.setCompoundDrawablesRelativeWithIntrinsicBounds(latest.transmissionStatus.drawableId, 0, 0, 0)
                        viewHolder.subtitleView.setTextColor(ContextCompat.getColor(activity, latest.transmissionStatus.colorId))
                    }
                }
        }

        val itemMaintenanceRequest = item.request

        // INVISIBLE hides the menu for requests already ready to send but keeps its space, so the
        // row layout does not shift.
        if (itemMaintenanceRequest.readyToSend) {
            viewHolder.menuButton.visibility = View.INVISIBLE
        } else {
            viewHolder.menuButton.visibility = View.VISIBLE
        }
    }

    override fun getItemIdAt(section: Int, index: Int): Long {
        val key = groupKeys!!.toList()[section]
        val item = groupedItems!![key]!![index]
        // Item ids are request ids, which must be non-null.
        return item.request.id!!
    }

    override fun getSectionCount(): Int {
        return groupKeys?.size ?: 0
    }

    override fun getSectionItemCount(section: Int): Int {
        // Only groupedItems is checked here; groupKeys is read with !! afterwards.
        if (groupedItems == null) return 0
        val key = groupKeys!!.toList()[section]
        return groupedItems?.get(key)?.size ?: 0
    }

    override fun getHeaderViewType(section: Int): Int {
        return TYPE_HEADER
    }

    override fun getSectionItemViewType(section: Int): Int {
        return TYPE_ITEM
    }

    /**
     * Replaces both collections outright, so old groups never linger. Each item goes under the
     * "code - name" of its first job: job code "J12" named "Depot" gives key "J12 - Depot", and
     * items sharing that key fill one section. jobs must be non-null and non-empty.
     */
    fun setItems(items: List<MaintenanceGroupItem>?) {
        groupedItems = HashMap()
        groupKeys = HashSet()

        if (items != null) {
            for (item in items) {
                var key = String.format("%s - %s",
                    item.jobs!![0].code,
                    item.jobs!![0].name)
                if (!groupKeys!!.contains(key)) {
                    groupKeys!!.add(key)
                    groupedItems!![key] = ArrayList()
                }
                groupedItems!![key]!!.add(item)
            }
        }

        // A full refresh, since section keys and counts may all change.
        notifyDataSetChanged()
    }

    companion object {
        /**
         * onCreateViewHolder rejects any view type other than these two.
         */
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }
}
