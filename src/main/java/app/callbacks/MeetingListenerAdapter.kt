/*
 * Routes several unrelated callbacks to one host object, which each method casts to the type it
 * expects, so a given instance works only for the callbacks that match its host. Results and
 * replies go to the host, scheduled work is queued from the host's stores, and postview images are
 * passed on or closed.
 */
package app.callbacks

import app.camera.CapturePipeline
import app.camera.capture.CaptureStage
import app.camera.capture.PostviewPacket
import app.camera.image.ImageSource
import app.camera.log.Logger
import calvotor.MessageListViewModel
import app.futures.FutureAdapter
import app.result.ActivityResultHandler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.solbetor.hcssmobile.meetings.detail.MeetingDetailActivity
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.feature.messages.list.MessageListView
import java.util.Objects

class MeetingListenerAdapter(val host: Any?) : ActivityResultHandler, MessageListView.y_2, SynchronizationGuard.CriticalSection<Any?>, ImageSource.ImageListener, FutureAdapter.FutureSource {

    override fun handleResult(obj: Any?) {
        val attachments = obj as List<*>
        with(host as MeetingDetailActivity) {
            addAttachments(attachments, addToTop = false)
        }
    }

    override fun b(message: Message?, cid: String) {
        (host as MessageListViewModel).onEvent(MessageListViewModel.Event.Reply(message, cid))
    }

    override fun execute(): Any? {
        val startupScheduler = host as StartupScheduler
        for (record in startupScheduler.contextStore.loadActive()) {
            // Each active record is scheduled with the same value 1, and the critical section's
            // result is always null.
            startupScheduler.jobScheduler.schedule(record, 1)
        }
        return null
    }

    override fun onImageReady(postview: ImageSource) {
        val stage = host as CaptureStage
        try {
            val postviewImage = postview.acquireLatest()
            if (postviewImage != null) {
                // A null current request means the capture finished or was aborted, so the image
                // is closed here rather than left open.
                if (stage.currentRequest == null) {
                    Logger.warn("CaptureNode", "Postview image is closed due to request completed or aborted")
                    postviewImage.close()
                } else {
                    val edge = stage.outputEdge
                    // Throws NullPointerException if no output edge is set while a request is
                    // live.
                    Objects.requireNonNull(edge)
                    val sink = edge.postviewSink
                    val request = stage.currentRequest
                    sink.accept(PostviewPacket(request, postviewImage))
                }
            }
        } catch (e: IllegalStateException) {
            // acquireLatest can throw IllegalStateException; it is logged and the callback returns
            // without passing any image on.
            Logger.error("CaptureNode", "Failed to acquire latest image of postview", e)
        }
    }

    /**
     * Stores the completion on the host listener so it can be completed later; the returned string
     * only labels the future.
     */
    override fun attach(completion: FutureAdapter.Completion): Any {
        (host as CapturePipeline.ResultListener).completion = completion
        return "waitFor3AResult"
    }
}
