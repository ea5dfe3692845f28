/*
 * Seeks playback of a recording in the e_2 state to a fraction of its length. It rejects other
 * states, and it rejects attachments without an upload file.
 */
package calvotor

class SeekRecordingLambda(val outer: RecordingBinding) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val progress = (value as Number).toFloat()
        val manager = outer.recording.h
        val stateFlow = manager.f
        val currentState = stateFlow.value
        val logger = manager.e
        if (currentState !is sg.c_2.e_2) {
            if (logger.c.a(bi.d_2.WARN, logger.a)) {
                logger.b.a(bi.d_2.WARN, logger.a, "[seekRecordingTo] rejected (state is not Overview)", null)
            }
            return
        }
        val file = currentState.c.upload
        if (file == null) {
            if (logger.c.a(bi.d_2.WARN, logger.a)) {
                logger.b.a(bi.d_2.WARN, logger.a, "[seekRecordingTo] rejected (audioFile is null)", null)
            }
            return
        }
        // Example: with currentState.a at 10000 and progress at 0.25, positionMs is 2500. Progress
        // is not clamped, so values outside 0 to 1 pass through unchanged.
        val positionMs = (currentState.a * progress).toInt()
        if (logger.c.a(bi.d_2.INFO, logger.a)) {
            logger.b.a(
                bi.d_2.INFO,
                logger.a,
                "[seekRecordingTo] progress: $progress (${positionMs}ms), state: $currentState",
                null,
            )
        }
        // The file's hashCode is passed to r and also stored in the new state copy together with
        // progress.
        val fileHash = file.hashCode()
        manager.a.r(positionMs, fileHash)
        stateFlow.value = sg.c_2.e_2.a(currentState, 0, false, progress, fileHash, 15)
    }
}
