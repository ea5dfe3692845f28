package app.imageviewer2

import com.stfalcon.imageviewer.viewer.view.ImageViewerView
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.math.abs
import kotlin.reflect.KDeclarationContainer

/**
 * Bound reference to [ImageViewerView]'s handleSwipeViewMove: fades the
 * viewer's background and overlay as the swipe moves further from the start.
 */
class SwipeMoveHandler(
    arity: Int,
    receiver: Any?,
) : FunctionReference(arity, receiver), (Float, Int) -> Unit {
    override val name: String
        get() = "handleSwipeViewMove"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(ImageViewerView::class.java)

    /**
     * JVM descriptor: takes a float and an int and returns void, matching name for reference
     * equality.
     */
    override fun getSignature(): String = "handleSwipeViewMove(FI)V"

    override fun invoke(translationY: Float, height: Int) {
        val view = receiver as ImageViewerView
        // alpha = 1 - |translationY| / (4 * height). With height 1000, a move of 500 up or down
        // gives 0.875, and 2000 gives 0.5.
        val newAlpha = 1f - (1f / height / 4f) * abs(translationY)
        view.w0.alpha = newAlpha
        view.u0?.alpha = newAlpha
    }
}
