package submit

import com.solbetor.hcssmobile.observation.ObservationActivity
import com.solbetor.hcssmobile.observation.work.ObservationSyncWorker

/**
 * Marks the activity's draft ready to send, stores it, and starts the observation sync that
 * sends it.
 */
class SubmitTask(private val activity: ObservationActivity) : Runnable {
    override fun run() {
        val observation = activity.draft!!
        observation.readyToSend = true
        observation.lastEditDate = System.currentTimeMillis()
        activity.observationsDao.update(observation)
        ObservationSyncWorker.Enqueuer.enqueue(activity.applicationContext)
    }
}
