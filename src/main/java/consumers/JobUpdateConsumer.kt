package consumers

import com.solbetor.hcssmobile.ixnotia.CyroLiaActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * Receives each new value of the time card screen's current job and has the options menu built
 * again, so the menu follows the job.
 */
class JobUpdateConsumer(private val activity: CyroLiaActivity) : Consumer<Any> {
    override fun accept(job: Any) {
        activity.invalidateOptionsMenu()
    }
}
