/*
 * Forwards each render state collected from the binding to the composer view.
 */
package calvotor

import io.getstream.chat.android.ui.feature.messages.composer.MessageComposerView

suspend fun RecordingBinding.bindView(view: MessageComposerView) {
    renderStates.collect { view.renderState(it) }
}
