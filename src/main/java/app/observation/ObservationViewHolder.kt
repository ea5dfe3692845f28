package app.observation

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dao.EntityDao2
import app.listeners3.ActionMenuClickListener
import app.model3.Employee
import app.model3.Observation
import app.ui.binding.IconLabelBinding2

/**
 * The view holder shows the code and description of a single item; a click on the row
 * container is handled by an [ActionMenuClickListener].
 */
class ObservationViewHolder(binding: IconLabelBinding2,
                            val observationsDao: EntityDao2) :
    RecyclerView.ViewHolder(binding.rootView) {

    /**
     * These casts need TextViews in the icon and label slots, as the list adapter supplies them.
     */
    val titleView = binding.iconView as TextView
    val subtitleView = binding.labelView as TextView

    /** employee associated with the row */
    var item: Employee? = null

    /** observation handed over by the adapter */
    var observation : Observation? = null

    /**
     * The listener gets this holder, not the current values, so it can read whatever item and
     * observation were bound most recently.
     */
    init {
        (binding.containerView as LinearLayout).setOnClickListener(ActionMenuClickListener(this, 3))
    }

}
