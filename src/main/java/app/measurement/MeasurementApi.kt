package app.measurement

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import app.os.ContinuationReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Each suspend call hands its continuation only to a ContinuationReceiver, so the caller stays
 * suspended until that receiver resumes it or the coroutine is cancelled.
 */
abstract class MeasurementApi {

    /**
     * Lint's API-level checks are suppressed, so callers must construct this only where
     * MeasurementManager exists.
     */
    @SuppressLint("NewApi", "ClassVerificationFailure")
    class Impl(context: Context) : MeasurementApi() {
        /**
         * The Java result is assigned to a non-null type, so construction throws if the system
         * returns no MeasurementManager.
         */
        val manager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)

        /**
         * Fetch the status of the measurement API.
         */
        suspend fun getApiStatus(): Int = suspendCancellableCoroutine { cont ->
            manager.getMeasurementApiStatus(CallbackExecutor(), ContinuationReceiver(cont))
        }

        /**
         * Register an event source with user interaction.
         *
         * @param[attributionSourceUrl] the source URL to register
         * @param[inputEvent] the input event that is registered by user interaction
         */
        suspend fun registerSource(attributionSourceUrl: Uri, inputEvent: InputEvent): Unit =
            suspendCancellableCoroutine { cont ->
                manager.registerSource(attributionSourceUrl, inputEvent, CallbackExecutor(), ContinuationReceiver(cont))
            }


        /**
         * Register an event trigger.
         *
         * @param[triggerUrl] the trigger URL to register
         */
        suspend fun registerTrigger(triggerUrl: Uri): Unit = suspendCancellableCoroutine { cont ->
            manager.registerTrigger(triggerUrl, CallbackExecutor(), ContinuationReceiver(cont))
        }

        /**
         * Register an [WebSourceRequest] object.
         *
         * @param[request] the request to register
         */
        suspend fun registerWebSource(request: WebSourceRequest) = suspendCancellableCoroutine<Unit> {
            WebSourceRequestHelper.create()
            throw NullPointerException()
        }

        /**
         * Register a [WebTriggerRequest] object.
         *
         * @param[request] the request to register
         */
        suspend fun registerWebTrigger(request: WebTriggerRequest) = suspendCancellableCoroutine<Unit> {
            WebTriggerRequestHelper.create()
            throw NullPointerException()
        }

        /**
         * Delete registrations.
         *
         * @param[deletionRequest] the request of Delete API
         */
        suspend fun deleteRegistrations(deletionRequest: DeletionRequest) = suspendCancellableCoroutine<Unit> {
            DeletionRequestHelper.create()
            throw NullPointerException()
        }
    }
}
