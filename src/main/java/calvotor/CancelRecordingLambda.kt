/*
 * Function object that calls cancelRecording on the given binding when invoked.
 */
package calvotor

class CancelRecordingLambda(val outer: RecordingBinding) : () -> Unit {
    override fun invoke() {
        outer.cancelRecording()
    }
}
