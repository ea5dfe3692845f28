/*
 * Mirrors rollout assignments into crash-report user metadata: each change converts the
 * assignments to entries, updates the stored set under its lock and, only when update reports a
 * change, queues a disk write of the new entries.
 */
package app.diagnostics

import android.util.Log
import app.diagnostics.rollouts.RolloutEntryImpl
import app.diagnostics.rollouts.RolloutsWriteTask
import app.diagnostics.rollouts.UserMetadata
import app.rollouts.RolloutsState
import app.rollouts.RolloutsSubscriber

class RolloutsStateListener(val impl: UserMetadata) : RolloutsSubscriber {
    override fun onRolloutsChanged(rolloutsState: RolloutsState) {
        val metadata = impl
        val list = rolloutsState.rolloutAssignments.map {
            val parameterValue = it.parameterValue
            // Parameter values are kept to at most 256 characters.
            RolloutEntryImpl(
                it.rolloutId,
                it.parameterKey,
                if (parameterValue.length > 256) parameterValue.substring(0, 256) else parameterValue,
                it.variantId,
                it.templateVersion
            )
        }
        synchronized(metadata.rollouts) {
            if (metadata.rollouts.update(list)) {
                // The entries are read inside the lock so the write task gets the state just set,
                // not one changed by a later call.
                val entries = metadata.rollouts.entries()
                metadata.workers.diskWriter.submit(RolloutsWriteTask(metadata, entries))
            }
        }
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null)
        }
    }
}
