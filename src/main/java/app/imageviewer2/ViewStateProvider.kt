package app.imageviewer2

import app.state.a_2
import android.view.View
import com.stfalcon.imageviewer.viewer.view.ImageViewerView
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.LinkAttachmentView
import app.ui.host.g_2

/**
 * No-argument callback whose body is chosen by [kind]: kind 0 restores an
 * [ImageViewerView]'s background and swaps which of its views is shown,
 * kind 1 hides a [LinkAttachmentView]'s progress bar, and any other kind
 * builds an [a_2] from the receiver's configuration and services.
 */
class ViewStateProvider(
    val receiver: Any,
    val kind: Int,
) : () -> Any? {
    /**
     * Kinds 0 and 1 return Unit so every kind fits the () -> Any? shape.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val view = receiver as ImageViewerView
            // Alpha goes back to 1, fully opaque, whatever an earlier step left.
            view.w0.alpha = 1f
            view.y0.visibility = View.GONE
            view.A0.visibility = View.VISIBLE
            Unit
        }
        1 -> {
            (receiver as LinkAttachmentView).f.progressBar.visibility = View.GONE
            Unit
        }
        else -> {
            val module = receiver as g_2
            val config = module.c
            // Arguments are positional and each call builds a new a_2, reading l, q and r at that
            // moment.
            a_2(
                config.a,
                config.d,
                module.f,
                module.l.value,
                module.b,
                module.q.value,
                module.r.value,
                module.h,
            )
        }
    }
}
