package chat.ui.attachment

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

/**
 * [onTextLayout] callback which updates the [textLayoutResult] and invokes the [onLayoutCompleted] listener.
 */
private class TextLayoutUpdater(
    private val textLayoutResult: MutableState<TextLayoutResult>,
    private val onLayoutCompleted: (TextLayoutResult) -> Unit,
) : (TextLayoutResult) -> Unit {
    override fun invoke(layout: TextLayoutResult) {
        // The state is written before the listener runs, so the listener sees this layout when it
        // reads the state.
        textLayoutResult.value = layout

        onLayoutCompleted(layout)
    }
}
