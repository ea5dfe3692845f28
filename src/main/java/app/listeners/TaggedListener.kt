package app.listeners

import android.view.View
import app.activityresult.ActivityResultCallback
import app.breadcrumbs.EventListener
import app.breadcrumbs.EventSource
import app.breadcrumbs.NoOpEventSource
import app.collections.Lists
import app.history.HistoryResultHandler
import app.model3.AssociationType
import app.model.PayClassItem
import app.runtime.PendingAction
import app.rx.Consumer
import com.solbetor.hcssmobile.inspections.detail.EditFollowUpDialogFragment
import com.solbetor.hcssmobile.ixnotia.PayClassDialog
import com.permissionx.guolindev.request.InvisibleFragment

/**
 * One class serves several callback interfaces, and kind picks the branch. Each branch casts obj
 * to its own type, so obj must match the kind it was created with or the cast throws.
 */
class TaggedListener(val obj: Any, val kind: Int) : EventSource, Consumer, ActivityResultCallback {
    override fun onResult(result: Any?)
    {
        when (kind) {
            4 -> {
                // The pending photo is added only when the result is true, and only if a pending
                // URI exists.
                if (result as Boolean) {
                    val fragment = obj as EditFollowUpDialogFragment
                    val photoUri = fragment.viewModel.pendingPhotoUri
                    if (photoUri != null) {
                        fragment.viewModel.hasChanges = true
                        val viewModel = fragment.viewModel
                        val photos = Lists.of(photoUri)
                        viewModel.addPhotos(AssociationType.FOLLOW_UP_ITEM.association, photos, true)
                    }
                }
            }
            else -> {
                val fragment = obj as InvisibleFragment
                fragment.h0(PendingAction(fragment, 6))
            }
        }
    }

    override fun accept(value: Any?)
    {
        when (kind) {
            2 -> (obj as HistoryResultHandler).invoke(value)
            else -> {
                val item = value as PayClassItem
                (obj as PayClassDialog).binding.detailsContainer.visibility = if (item.hidden) View.GONE else View.VISIBLE
            }
        }
    }

    override fun register(listener: EventListener?)
    {
        val proxy = obj as AnalyticsProxy
        // This locks the same proxy as the hand-over in TaggedAnalyticsListener.handle, so no
        // listener can slip in between the no-op check and the source swap.
        synchronized(proxy) {
            // Listeners registered before the real source exists are kept for later replay.
            if (proxy.eventSource is NoOpEventSource) {
                proxy.pendingListeners.add(listener)
            }
            // The current source is registered either way. While it is still the no-op source,
            // only the queued copy reaches the real receiver later.
            proxy.eventSource.register(listener)
        }
    }
}
