/*
 * Runnable that, whatever its kind, casts target to ObservationActivity and deletes that
 * activity's draft through observationsDao.
 */
package app.tasks

import com.solbetor.hcssmobile.observation.ObservationActivity

class DeferredTask(val target: Any, val kind: Int) : Runnable {
	override
	fun run() {
		when (kind) {
			else -> {
				val activity = target as ObservationActivity
				activity.observationsDao.delete(activity.draft!!)
			}
		}
	}
}
