package chat.ui.attachment

import androidx.compose.ui.text.TextLayoutResult

/**
 * Text layout callback that doesn't do anything.
 */
private object NoOpTextLayoutListener : (TextLayoutResult) -> Unit {
    /**
     * Lets callers pass a layout callback that ignores every result.
     */
    override fun invoke(result: TextLayoutResult) = Unit
}
