package listeners

import android.view.View
import com.solbetor.hcssmobile.ixnotia.view.TimeCardView

/**
 * The icon the time card grid shows in place of its hidden totals: a tap shows the totals again.
 */
class SecondaryIconClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        (target as TimeCardView).let {
            it.showTotals = true
            it.updateVisibility()
        }
    }
}
