package app.imageviewer2

import com.stfalcon.imageviewer.viewer.view.ImageViewerView

/**
 * One-argument callback whose body is chosen by [kind]: kind 0 fades an
 * [ImageViewerView]'s background and overlay in over the given duration;
 * any other kind passes the receiver's float state value to the argument.
 */
class ViewAlphaAction(
    val receiver: Any,
    val kind: Int,
) : (Any) -> Unit {
    override fun invoke(input: Any) {
        when (kind) {
            0 -> {
                val view = receiver as ImageViewerView
                // Any Number is accepted; toLong truncates, so 250.9 becomes 250.
                val duration = (input as Number).toLong()
                Cc.b_2.b(view.w0, 0f, 1f, duration)
                // The overlay is optional; without it only w0 is updated.
                view.overlayView?.let { Cc.b_2.b(it, 0f, 1f, duration) }
            }
            else -> (input as m1.F_2).w0(((receiver as p0.w0_2.d_2).y0.value as Number).toFloat())
        }
    }
}
