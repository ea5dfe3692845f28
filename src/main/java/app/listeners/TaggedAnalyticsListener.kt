package app.listeners

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import app.actions.ResultAction
import app.activityresult.ActivityResultCallback
import app.analytics.AnalyticsBridge
import app.breadcrumbs.EventListener
import app.callback.AnalyticsProvider
import app.callback.DeferredValue
import app.camera.CameraSession
import app.crash.analytics.BlockingEventLogger
import app.crash.analytics.BreadcrumbEventReceiver
import app.crash.analytics.OriginEventLogger
import app.futures.FutureCallbacks
import app.history.calendar.PhotoWeekBuilder
import app.model3.Photo
import app.logging.CrashLogger
import app.model3.AssociationType
import io.reactivex.rxjava3.functions.Consumer
import app.tasks.TaggedRunnable
import app.util.CollectionUtils
import com.google.android.material.snackbar.Snackbar
import com.solbetor.hcssmobile.inspections.detail.EditFollowUpDialogFragment
import com.permissionx.guolindev.request.InvisibleFragment
import java.util.concurrent.TimeUnit
import sdk.pendo.io.g9.c_2

/**
 * As in TaggedListener, kind selects the branch, and obj must match the type each path casts to.
 */
class TaggedAnalyticsListener(val obj: Any, val kind: Int) : DeferredValue.Handler, Consumer<Any>, ActivityResultCallback, sdk.pendo.io.d6.e_2, FutureCallbacks.Resolver
{
    override fun onResult(result: Any?)
    {
        when (kind) {
            2 -> {
                val uris = result as List<Uri>
                val fragment = obj as EditFollowUpDialogFragment
                if (uris.isNotEmpty()) {
                    fragment.viewModel.hasChanges = true
                }
                // At most 15 photos per item.
                val remaining = 15 - fragment.viewModel.followUpPhotoCount()
                if (uris.size > remaining) {
                    val anchor = fragment._binding!!.container
                    Snackbar.make(anchor, anchor.resources.getText(2132018959), 0).show()
                }
                val viewModel = fragment.viewModel
                val photos = CollectionUtils.toArrayList(uris)
                val size = uris.size
                val accepted = photos.subList(0, if (size <= remaining) size else remaining)
                viewModel.addPhotos(AssociationType.FOLLOW_UP_ITEM.association, accepted, false)
            }
            else -> {
                val fragment = obj as InvisibleFragment
                fragment.h0(ResultAction(fragment, 2))
            }
        }
    }

    override fun accept(value: Any)
    {
        when (kind) {
            1 -> (obj as PhotoWeekBuilder).invoke(value as List<Photo>)
            else -> {
                val intent = obj as Intent
                // On this path the value must be an Activity.
                c_2.e(value as Activity, intent)
            }
        }
    }

    override fun handle(provider: AnalyticsProvider)
    {
        val proxy = obj as AnalyticsProxy
        val logger = CrashLogger.DEFAULT
        logger.debug("AnalyticsConnector now available.")
        val bridge = provider.get() as AnalyticsBridge
        val originLogger = OriginEventLogger(bridge)
        val listener = CrashAnalyticsListener(0)
        // Registration tries the "clx" origin first. The "crash" origin is tried only if that
        // fails, and the update warning is logged only when the fallback succeeds.
        var handle = bridge.register("clx", listener)
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null)
            }
            handle = bridge.register("crash", listener)
            if (handle != null) {
                Log.w("FirebaseCrashlytics",
                        "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                        null)
            }
        }
        // A null handle after both attempts leaves the proxy on its no-op source, with its pending
        // listeners still queued.
        if (handle != null) {
            logger.debug("Registered Firebase Analytics listener.")
            val receiver = BreadcrumbEventReceiver()
            val blockingLogger = BlockingEventLogger(originLogger, TimeUnit.MILLISECONDS)
            // This holds the lock register() uses, so each listener is either replayed here or
            // registered directly on the new receiver.
            synchronized(proxy) {
                // Hand the listeners collected so far over to the real receiver.
                for (pending in proxy.pendingListeners as ArrayList<EventListener>) {
                    receiver.register(pending)
                }
                listener.breadcrumbReceiver = receiver
                listener.originReceiver = blockingLogger
                // From here on, register() sees a real source and stops queueing.
                proxy.eventSource = receiver
                proxy.analyticsLogger = blockingLogger
            }
        } else {
            logger.warn(null, "Could not register Firebase Analytics listener; a listener is already registered.")
        }
    }

    override fun attach(completer: FutureCallbacks.Completer?): Any?
    {
        val session = obj as CameraSession
        val task = TaggedRunnable(3, session, completer)
        // The task runs on the session's executor and gets the completer to finish the future
        // there.
        session.executor.execute(task)
        return "updateSessionConfigAsync"
    }
}
