/*
 * Fills three callback roles from one untyped value: it publishes a native crash component once
 * its provider resolves, marks a channel's UI state inactive on an event, and prepares the torch
 * before a screen-flash capture.
 */
package app.diagnostics

import android.util.Log
import app.callback.Callbacks
import app.callback.ResultProvider
import app.camera.CapturePipeline
import app.camera.log.Logger
import app.chat.events.Handlers
import app.chat.model.ChatEvent
import app.chat.viewmodel.ChannelViewModel
import app.futures.FutureAdapter
import io.getstream.chat.android.ui.feature.messages.list.MessageListView

class CallbackAdapter(val p: Any?) : Handlers.EventListener, Callbacks.ResultCallback, MessageListView.W_2, FutureAdapter.FutureSource {

    override fun onResult(provider: ResultProvider) {
        val proxy = p as NativeComponentProxy
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        proxy.available.set(provider.get() as NativeComponent)
    }

    override fun c(event: ChatEvent) {
        val viewModel = p as ChannelViewModel
        val state = viewModel.uiState
        // The whole state is copied with only isActive changed; the event itself is not read.
        state.value = state.value.copy(isActive = false)
    }

    override fun attach(completion: FutureAdapter.Completion): Any {
        val task = p as CapturePipeline.ScreenFlashTask
        // Both branches complete with null right away; the torch is switched on only when the
        // flash mode is enabled.
        if (!task.flashMode.isEnabled()) {
            completion.set(null)
        } else {
            Logger.debug("Camera2CapturePipeline", "ScreenFlashTask#preCapture: enable torch")
            task.control.setTorch(true)
            completion.set(null)
        }
        return "EnableTorchInternal"
    }
}
