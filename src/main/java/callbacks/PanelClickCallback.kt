package callbacks

import android.view.View
import com.solbetor.hcssmobile.ixnotia.view.TimeCardView

/**
 * The time card grid's empty resource panel, shown while the card has no resources: a tap asks
 * the host screen to add an employee.
 */
class PanelClickCallback(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        (target as TimeCardView).dialogListener?.onAddEmployee()
    }
}
