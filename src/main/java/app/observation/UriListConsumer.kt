package app.observation

import android.net.Uri
import app.result.ResultCallback
import com.solbetor.hcssmobile.observation.ObservationActivity
import sdk.pendo.io.actions.PendoCommand
import sdk.pendo.io.actions.handlers.PendoGlobalCommandHandler
import sdk.pendo.io.d6.e_2

/**
 * Passes picked URIs to the activity, or a command to the Dalnolio global command handler.
 */
class UriListConsumer(private val target: Any) : ResultCallback, e_2 {
    /**
     * The result must be a list of Uri and target an ObservationActivity, otherwise the casts
     * throw.
     */
    override fun onResult(uris: @JvmSuppressWildcards Any?) {
        @Suppress("UNCHECKED_CAST")
        uris as List<Uri>
        (target as ObservationActivity).addPhotos(uris)
    }

    /**
     * On this path target must be the global command handler and the argument a PendoCommand.
     */
    override fun accept(command: @JvmSuppressWildcards Any?) {
        PendoGlobalCommandHandler.l(target as PendoGlobalCommandHandler, command as PendoCommand)
    }
}
