/*
 * Runnable whose kind picks the work: kind 0 runs a registration pass for a HeavyJobInfo, and any
 * other kind deletes an ObservationActivity's draft. The pass reads the stored entry, then either
 * registers it with the server or handles the unregistered state. It writes the result back,
 * notifies listeners on a token change and caches a registered token. It ends by reporting an
 * error or calling onRegistered.
 */
package app.tasks

import android.text.TextUtils
import com.solbetor.hcssmobile.observation.ObservationActivity
import java.io.IOException
import persistence.AttendanceCodeJobDetailBase.Status

class RegistrationTask(val target: Any, val kind: Int) : Runnable {
	override
	fun run() {
		when (kind) {
			0 -> {
				val thisHeavyWeightJobInfo = target as HeavyJobInfo
				val ref = HeavyJobInfo.lock
				// The store read happens under the HeavyJobInfo.lock monitor and, when acquire
				// returns one, a CrossProcessLock.
				val installationEntryRead = synchronized(ref) {
					val acquire: CrossProcessLock? = CrossProcessLock.acquire(
						thisHeavyWeightJobInfo.firebaseApp.applicationContext
					)
					try {
						thisHeavyWeightJobInfo.store.read()
					} finally {
						if (acquire != null) {
							acquire.release()
						}
					}
				}
				val updatedEntry = try {
					// Entries in any other state are registered only if validator.shouldRegister
					// agrees; otherwise the task ends without writing.
					if (installationEntryRead.state() != Status.REGISTER_ERROR && installationEntryRead.state() != Status.UNREGISTERED) {
						if (!thisHeavyWeightJobInfo.validator.shouldRegister(
								installationEntryRead
							)
						) {
							return
						}
						thisHeavyWeightJobInfo.registerWithServer(
							installationEntryRead
						)
					} else {
						thisHeavyWeightJobInfo.handleUnregistered(
							installationEntryRead
						)
					}
				} catch (e: AbstractRecordedNearMissWrapper) {
					thisHeavyWeightJobInfo.onError(e)
					return
				}
				// The server call ran outside the locks, so the write takes both locks again.
				synchronized(ref) {
					val applicationContext =
						thisHeavyWeightJobInfo.firebaseApp.applicationContext
					var acquire =
                        CrossProcessLock.acquire(applicationContext)
					try {
						thisHeavyWeightJobInfo.store.write(updatedEntry)
					} finally {
						if (acquire != null) {
							acquire.release()
						}
					}
				}
				synchronized(thisHeavyWeightJobInfo) {
					// TextUtils.equals treats two null tokens as equal, so listeners fire only on
					// a real change.
					if (thisHeavyWeightJobInfo.listeners.size != 0 && !TextUtils.equals(
							installationEntryRead.token,
							updatedEntry.token
						)
					) {
						for (listener in thisHeavyWeightJobInfo.listeners) {
							listener.onTokenChanged()
						}
					}
				}
				if (updatedEntry.state() == Status.REGISTERED) {
					val token = updatedEntry.token
					synchronized(thisHeavyWeightJobInfo) {
						thisHeavyWeightJobInfo.cachedToken =
                            token
					}
				}
				// A REGISTER_ERROR state ends in onError, and so does a NOT_GENERATED or
				// ATTEMPT_MIGRATION responseStatus; only other outcomes reach onRegistered.
				if (updatedEntry.state() == Status.REGISTER_ERROR) {
					thisHeavyWeightJobInfo.onError(
						AbstractRecordedNearMissWrapper()
					)
					return
				} else if (updatedEntry.responseStatus == Status.NOT_GENERATED || updatedEntry.responseStatus == Status.ATTEMPT_MIGRATION) {
					thisHeavyWeightJobInfo.onError(
						IOException(
							"Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."
						)
					)
					return
				} else {
					thisHeavyWeightJobInfo.onRegistered(
						updatedEntry
					)
				}
			}
			else -> {
				val activity = target as ObservationActivity
				activity.observationsDao.delete(activity.draft!!)
			}
		}
	}
}
