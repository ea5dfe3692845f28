package callbacks

import android.view.View
import com.solbetor.hcssmobile.ixnotia.view.TimeCardView

/**
 * The time card grid's empty cost-code panel, shown while the card has no quantities: a tap asks
 * the host screen to add a cost code.
 */
class ContainerClickCallback(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        (target as TimeCardView).dialogListener?.onAddCostCode()
    }
}
