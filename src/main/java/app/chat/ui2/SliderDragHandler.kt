/*
 * Turns a drag delta into a slider value by moving the offset by the delta plus the second state's
 * amount, clearing that amount, then mapping the offset onto the value range for the callback.
 */
package app.chat.ui2

import H0.y2_2
import Oh.p_2
import T0.o0_2
import T0.s0_2
import dj.d_2
import dj.i_2
import kotlin.jvm.internal.Ref

class SliderDragHandler(
    val offsetAnim: o0_2,
    val velocityAnim: o0_2,
    val minBound: Ref.FloatRef,
    val maxBound: Ref.FloatRef,
    val onValueChangeState: s0_2<Function1<Float, Unit>>,
    val valueRange: d_2<Float>
) : Function1<Float, Unit> {

    override fun invoke(p1: Float) {
        val newOffset = offsetAnim.g() + p1
        // For offset 10, delta 5 and held amount 2, the offset becomes 17.
        offsetAnim.e(newOffset + velocityAnim.g())
        velocityAnim.e(0f)

        // Clamp the offset to the bounds, then map its fraction between them onto the value range
        val coercedOffset = i_2.x(offsetAnim.g(), minBound.element, maxBound.element)
        val newValue = p_2.e(
            valueRange.f().toFloat(),
            valueRange.c().toFloat(),
            y2_2.f(minBound.element, maxBound.element, coercedOffset)
        )


        onValueChangeState.value.invoke(newValue)
    }
}
