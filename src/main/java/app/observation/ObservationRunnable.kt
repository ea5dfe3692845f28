package app.observation

import androidx.appcompat.widget.Toolbar
import com.solbetor.hcssmobile.observation.ObservationActivity

/**
 * Runnable that saves the draft observation of an activity, or collapses a toolbar's action view.
 */
class ObservationRunnable(private val target: Any, private val kind: Int) : Runnable {

    /**
     * Kind 0 writes the activity's draft through its DAO and needs the draft to be set; any other
     * kind collapses the toolbar's action view.
     */
    override fun run() {
        when (kind) {
            0 -> {
                (target as ObservationActivity).observationsDao.update(target.draft!!)
            }
            else -> {
                (target as Toolbar).collapseActionView()
            }
        }
    }

}
