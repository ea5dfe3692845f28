package app.observation

import androidx.appcompat.widget.Toolbar
import com.solbetor.hcssmobile.observation.ObservationActivity

/**
 * Runnable that saves the draft observation of an activity, or collapses a toolbar's action view.
 */
class ObservationRunnable(private val target: Any, private val kind: Int) : Runnable {

    /**
     * Kind 0's draft as it stood when the save was asked for: before this runs, the draft's query
     * may hand the activity an older stored copy, which would undo the change being saved.
     */
    private val draft = (target as? ObservationActivity)?.draft

    /**
     * Kind 0 writes [draft], the activity's draft when this was made, through its DAO and needs it
     * set; any other kind collapses the toolbar's action view.
     */
    override fun run() {
        when (kind) {
            0 -> {
                (target as ObservationActivity).observationsDao.update(draft!!)
            }
            else -> {
                (target as Toolbar).collapseActionView()
            }
        }
    }

}
