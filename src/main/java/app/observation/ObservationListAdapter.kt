package app.observation

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dao.EntityDao2
import app.model3.Employee
import app.model3.Observation
import app.ui.binding.IconLabelBinding2
import androidx.viewbinding.ViewBindings
import com.solbetor.hcssmobile.R

/**
 * The adapter keeps a list of items together with the DAO object, which it hands on to each
 * view holder.
 */
class ObservationListAdapter(private val context: Context, private val observationsDao: EntityDao2) :
    RecyclerView.Adapter<ObservationViewHolder>() {

    /** items shown in the list */
    var items : ArrayList<Employee>? = null

    /** observation handed on to each bound view holder */
    var selectedObservation: Observation? = null

    init {
        setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * Ids come from the hash of the employee id; employees without an id all get 0, so such rows
     * share one id.
     */
    override fun getItemId(index: Int): Long {
        return items!![index].let{ it.id?.hashCode()?.toLong() ?: 0L }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ObservationViewHolder {
        val view = LayoutInflater.from(context).inflate(2131624375, parent, false)
        val rootLayout = view as LinearLayout
        // id of the view looked up last, reported when it is missing
        var id = 2131429577
        // Views are looked up in the order container, title, subtitle; id follows the current
        // lookup so the exception names the first missing view.
        val containerView = ViewBindings.findChildViewById(view, R.id.observation_row_container) as LinearLayout?
        if (containerView != null) {
            id = 2131429580
            val titleView = ViewBindings.findChildViewById(view, R.id.observation_row_title) as TextView?
            if (titleView != null) {
                id = 2131429581
                val subtitleView = ViewBindings.findChildViewById(view, R.id.observation_row_subtitle) as TextView?
                if (subtitleView != null) {
                    // The title and subtitle text views go into the binding's icon and label
                    // slots; the view holder reads them back from those slots.
                    val binding = IconLabelBinding2(rootLayout, containerView, titleView, subtitleView, 1)
                    return ObservationViewHolder(binding, observationsDao)
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /** Bind an item to a view holder. */
    override fun onBindViewHolder(holder: ObservationViewHolder, position: Int) {
        // items is non-null here because getItemCount reports 0 when it is null, so no row is
        // bound then.
        val item =  items!![position]
        holder.item = item
        holder.titleView.text = item.code
        holder.subtitleView.text = item.description
        // Every holder receives the same selectedObservation; a change reaches only rows bound
        // afterwards.
        holder.observation = selectedObservation
    }
}
