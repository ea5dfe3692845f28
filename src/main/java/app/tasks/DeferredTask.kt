package app.tasks

import com.solbetor.hcssmobile.observation.ObservationActivity
import prefs.AppComponent

/**
 * Runs one action chosen by kind; target must have the type that kind casts to, or run throws
 * ClassCastException.
 */
class DeferredTask(val target: Any, val kind: Int) : Runnable {
	override
	fun run() {
		when (kind) {
			0 -> (target as HeavyJobInfo).runRegistration()
			1 -> {
				val queue = target as AppComponent
				// Holding the items lock stops the list changing while it is joined and stored.
				synchronized(queue.items) {
                    val defaultSharedPreferences =
                        queue.preferences.edit()
                    val str = queue.key
                    val stringBuilder = StringBuilder()
					// Every item is followed by the separator, the last one included
					val iterator = queue.items.iterator()
					while (iterator.hasNext()) {
						val obj = iterator.next()
						stringBuilder.append(obj)
						stringBuilder.append(queue.separator)
					}
					// commit writes synchronously on this thread, still under the lock.
					defaultSharedPreferences.putString(str, stringBuilder.toString()).commit()
				}
			}
			2 -> sdk.dalnolio.io.z8.a_2.c(target as sdk.dalnolio.io.h8.b_2)
			else -> {
				val activity = target as ObservationActivity
				// A null draft throws here before anything is deleted.
				activity.observationsDao.delete(activity.draft!!)
			}
		}
	}
}
