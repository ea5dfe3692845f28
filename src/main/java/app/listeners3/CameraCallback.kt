package app.listeners3

import app.callbacks2.FilterStateUpdater
import app.chat.callbacks.CallbackAdapter
import attachments.FileAttachment
import camera.Camera
import concurrent.FutureAdapter
import functions.Consumer
import io.getstream.chat.android.ui.feature.messages.composer.attachment.picker.factory.camera.internal.CameraAttachmentFragment
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import results.Callback
import transforms.AsyncTransform

/**
 * Implements several callback interfaces for one target. Only accept looks at kind.
 */
class CameraCallback(val target: Any, val kind: Int) : Consumer, Callback, FutureAdapter.Listener, sdk.dalnolio.io.d6.e_2, AsyncTransform {
    override fun onCaptured(crop: File?) {
        target as CameraAttachmentFragment
        // A null crop still produces an empty selection, so the listener is always told about both
        // selection and submission.
        val files = if (crop != null) {
            listOf(FileAttachment(target.requireContext(), crop))
        } else {
            emptyList()
        }
        val callback = target.u0
        if (callback != null) {
            callback.onAttachmentsSelected(files)
        }
        // u0 is read again before the second call instead of reusing the first value.
        val callback2 = target.u0
        if (callback2 != null) {
            callback2.onAttachmentsSubmitted()
        }
    }

    override fun accept(sessionRepository: Any?) {
        when (kind) {
            0 -> {
                (target as FilterStateUpdater).invoke(sessionRepository)
            }
            else -> {
                // Every kind other than 0 passes the value on as a nullable Boolean.
                sdk.dalnolio.io.c8.b_2.c(target as sdk.dalnolio.io.c8.b_2, sessionRepository as Boolean?)
            }
        }
    }

    override fun apply(value: Any?) = FutureAdapter.wrap(CallbackAdapter((target as Camera.Wrapper).camera.session, 6))

    @Suppress("UNCHECKED_CAST")
    override fun onDataClosed(completer: FutureAdapter.Completer): Any {
        (target as AtomicReference<Any?>).set(completer)
        return "Data closed"
    }
}
