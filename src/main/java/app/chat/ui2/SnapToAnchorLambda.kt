/*
 * Ends a slider drag: given the release velocity, it finds the anchor position nearest the current
 * value and, unless the value is already there, launches SliderGestureEndAction in scope to move
 * it. Each anchor becomes a position through Interpolation.lerp between the min and max refs,
 * which are read fresh on every call.
 */
package app.chat.ui2

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mathutil.Interpolation
import runtimestate.AnimatableFloat

class SnapToAnchorLambda(
    val valueState: AnimatableFloat,
    val anchors: List<Float>,
    val minValue: Ref.FloatRef,
    val maxValue: Ref.FloatRef,
    val scope: CoroutineScope,
    val dragState: SliderDragState,
    val onFinished: (() -> Unit)?,
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(it: Any?) {
        // The argument must be a Number, otherwise this cast throws.
        val velocity = it as Number
        val valueFloat = valueState.currentValue()
        val minFloat = minValue.element
        val maxFloat = maxValue.element
        val baseline = SliderConstants.baseline
        // Snap to the anchor whose interpolated position is closest to the current value.
        val snapTarget = anchors.minByOrNull { anchor ->
            abs(Interpolation.lerp(minFloat, maxFloat, anchor) - valueFloat)
        }
        val resolvedSnapTarget = if (snapTarget != null) {
            Interpolation.lerp(minFloat, maxFloat, snapTarget)
        } else {
            valueFloat
        }
        // With an empty anchor list the target equals the current value, so nothing is launched.
        // In that case onFinished fires only when no drag is in progress.
        if (valueFloat == resolvedSnapTarget) {
            if (!(dragState.isDragging.value as Boolean)) {
                onFinished?.invoke()
            }
        } else {
            scope.launch {
                SliderGestureEndAction(
                    dragState,
                    valueFloat,
                    resolvedSnapTarget,
                    velocity.toFloat(),
                    onFinished
                ).run()
            }
        }
    }
}
