package app.imageviewer2

import androidx.compose.ui.window.PopupLayout
import com.stfalcon.imageviewer.viewer.view.ImageViewerView
import app.ui.host.g_2

/**
 * No-argument callback whose body is chosen by [kind]: kind 0 delegates to
 * the [ImageViewerView], kind 1 tells whether a [PopupLayout] has an attached
 * parent and a measured content size, and any other kind picks an enabled
 * or a no-op implementation from the receiver's configuration flag.
 */
class LazyValueProvider(
    val receiver: Any,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> ImageViewerView.a(receiver as ImageViewerView)
        1 -> {
            val popup = receiver as PopupLayout
            // Both must hold: a non-null PopupLayout.i result whose c() is true, and a non-null
            // content size. Otherwise the result is false.
            PopupLayout.i(popup)?.takeIf { it.c() } != null &&
                popup.popupContentSize != null
        }
        else -> {
            val module = receiver as g_2
            val handler = module.d
            val settings = module.c.h
            // When the flag is off, Hd.e_2 is returned and the handler is not used.
            if (settings.a) {
                Hd.b_2(handler, settings, module.a)
            } else {
                Hd.e_2
            }
        }
    }
}
