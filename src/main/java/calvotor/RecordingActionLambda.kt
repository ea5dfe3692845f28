/*
 * A callback whose action depends on fieldId. Id 0 pauses a recording that is in the e_2 state. Id
 * 1 returns a fixed object. Id 2 runs a wrapped block and merges its result into shared state. Any
 * other id shows a dialog and wraps it. The secondary constructor fixes fieldId to 2 so that a
 * block can be wrapped directly.
 */
package calvotor

class RecordingActionLambda(
    val outer: Any?,
    val fieldId: Int,
) : (Any?) -> Any? {

    constructor(block: Function1<*, *>) : this(block, 2)

    override fun invoke(value: Any?): Any {
        when (fieldId) {
            0 -> {
                (value as Number).toFloat()
                val binding = outer as RecordingBinding
                val manager = binding.recording.h
                val stateFlow = manager.f
                val currentState = stateFlow.value
                val logger = manager.e
                // Only an e_2 state is accepted. Any other state just logs a warning, and the flow
                // keeps its value.
                if (currentState !is sg.c_2.e_2) {
                    if (logger.c.a(bi.d_2.WARN, logger.a)) {
                        logger.b.a(bi.d_2.WARN, logger.a, "[pauseRecording] rejected (state is not Overview)", null)
                    }
                } else {
                    if (logger.c.a(bi.d_2.INFO, logger.a)) {
                        logger.b.a(bi.d_2.INFO, logger.a, ig.d_2.a("[pauseRecording] state: ", currentState), null)
                    }
                    manager.a.v(currentState.f)
                    stateFlow.value = sg.c_2.e_2.a(currentState, 0, false, 0f, 0, 55)
                }
                return Unit
            }

            1 -> {
                value as Lj.b_2
                return mj.U_2.a
            }

            2 -> {
                val event = value as d1.i_2
                val block = outer as (d1.i_2) -> d1.f_2
                val result = block(event)
                // The lock on d1.k_2.c makes the read of d1.k_2.d, the merge and the write-back
                // happen as one step, so concurrent callers cannot overwrite each other's merges.
                synchronized(d1.k_2.c) {
                    d1.k_2.d = d1.k_2.d.k(result.d())
                }
                return result
            }
        }
        // Reached for any fieldId other than 0, 1 or 2. The event is cast but only the dialog is
        // used.
        val event = value as T0.S_2
        val dialog = outer as i2.D_2
        dialog.show()
        return i2.a_2(dialog)
    }
}
