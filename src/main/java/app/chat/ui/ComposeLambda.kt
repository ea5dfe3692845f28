/*
 * Implements a one-argument lambda that serves four unrelated Compose call sites, fed by the
 * captured values first and second. Each branch casts first, second and the argument to its own
 * types, so mismatched values fail only when the lambda is invoked. LazyListBuilderLambda creates
 * kind 0 with NoOpLambda and the file list. Kind 2 lays out a lazy grid through
 * GalleryContentTypeLambda and GalleryItemLambda.
 */
package app.chat.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.nativeKeyCode
import androidx.compose.ui.input.key.type
import app.chat.gallery.GalleryContentType
import app.chat.gallery.GalleryContentTypeLambda
import app.chat.gallery.GalleryItemLambda
import java.util.ArrayList
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent

// kind 0: list item content type, 1: D-pad focus handling, 2: grid builder, else: permission result.
class ComposeLambda(val kind: Int, val first: Any?, val second: Any?) :
    (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?): Any? {
        when (kind) {
            0 -> {
                // An index outside the list still throws IndexOutOfBoundsException, even though
                // the looked-up item is discarded.
                val index = (item as Number).toInt()
                // The content type is always null; only the item lookup remains.
                (second as List<*>)[index]
                return null
            }
            1 -> {
                val keyEvent = item as ComposeKeyEvent
                val nativeEvent = keyEvent.nativeKeyEvent
                val device = nativeEvent.device
                var handled = false
                // Only key-down events are handled, and only when the device supports source 513,
                // is not virtual, and the event source is not 257. Any other event returns false.
                if (device != null && device.supportsSource(513) && !device.isVirtual &&
                    keyEvent.type == KeyEventType.KeyDown && nativeEvent.source != 257
                ) {
                    // D-pad keys move the focus, the center key shows the keyboard.
                    val focusManager = first as FocusManager
                    // Key codes 19 to 23 are checked in order through C0.d1_2.b. handled takes the
                    // result of moveFocus, so a move that finds no target still returns false.
                    if (C0.d1_2.b(19, nativeEvent)) {
                        handled = focusManager.moveFocus(FocusDirection.Up)
                    } else if (C0.d1_2.b(20, nativeEvent)) {
                        handled = focusManager.moveFocus(FocusDirection.Down)
                    } else if (C0.d1_2.b(21, nativeEvent)) {
                        handled = focusManager.moveFocus(FocusDirection.Left)
                    } else if (C0.d1_2.b(22, nativeEvent)) {
                        handled = focusManager.moveFocus(FocusDirection.Right)
                    } else if (C0.d1_2.b(23, nativeEvent)) {
                        (second as C0.E0_2).c_4?.a()
                        // The center key counts as handled even when c_4 is null and nothing is
                        // called.
                        handled = true
                    }
                }
                return handled
            }
            2 -> {
                val gridScope = item as LazyGridScope
                val fileList = first as ArrayList<*>
                val size = fileList.size
                val contentType = GalleryContentTypeLambda(GalleryContentType, fileList)
                val itemContent = GalleryItemLambda(fileList, second as Function4<Any?, Any?, Any?, Any?, Any?>, gridScope)
                // Key and span are passed as null, so grid items are keyed by position. The item
                // content is wrapped by b1.a_2 under a fixed key.
                gridScope.items(size, null, null, contentType, b1.a_2(true, 699646206, itemContent))
                return Unit
            }
            else -> {
                val granted = item as Boolean
                (first as q5.d_2).e()
                (second as Function1<Boolean, Any?>).invoke(granted)
                return Unit
            }
        }
    }
}
