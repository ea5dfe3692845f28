package app.clicks

import androidx.lifecycle.Observer
import app.model3.JHARecordedActivity
import com.solbetor.hcssmobile.safety.jha.selection.JhaSelectionActivity

// Observer of the recorded JHAs; [kind] selects which screen [target] is.
class ChannelDialogHandler(val target: Any, val kind: Int) : Observer<List<JHARecordedActivity>> {
    override fun onChanged(value: List<JHARecordedActivity>) {
        when (kind) {
            // The menu item that makes a meeting from sent JHAs shows only while one has been sent.
            else -> (target as JhaSelectionActivity).syncMenuItem?.isVisible = value.any { it.sentDate != 0L }
        }
    }
}
