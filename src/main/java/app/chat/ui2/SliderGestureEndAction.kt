package app.chat.ui2

import H0.d2_2
import H0.s2_2
import q0.c0_2

class SliderGestureEndAction(
    val sliderState: d2_2,
    val rawOffsetStart: Float,
    val rawOffsetEnd: Float,
    val rawOffset: Float,
    val onGestureEnd: Function0<Unit>?
) {
    suspend fun run() {
        // Runs the block on the slider state with default priority, then reports the gesture end
        sliderState.a(
            c0_2.Default,
            s2_2(
                rawOffsetStart,
                rawOffsetEnd,
                rawOffset,
                null
            )
        )
        // This is skipped if the call above throws or the coroutine is cancelled. A null callback
        // means nothing runs.
        onGestureEnd?.invoke()
    }
}
