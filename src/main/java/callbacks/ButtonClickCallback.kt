package callbacks

import android.view.View
import com.solbetor.hcssmobile.ixnotia.view.TimeCardView
import timecard.EntryModeEvent

/**
 * The cancel button of the time card grid's entry header: leaves entry mode without writing, which
 * clears the typed hours and the selected cells.
 */
class ButtonClickCallback(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        (target as TimeCardView).eventBus.post(EntryModeEvent.ENTRY_MODE_DISABLED)
    }
}
