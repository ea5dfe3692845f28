package chat.ui.utils

import androidx.lifecycle.MediatorLiveData

/**
 * Sets [result] to [block] applied to the current values of [sourceA] and [sourceB].
 */
public class CombineFirstLambda(
    private val result: MediatorLiveData<Any?>,
    private val block: (Any?, Any?) -> Any?,
    private val sourceA: MediatorLiveData<Any?>,
    private val sourceB: MediatorLiveData<Any?>,
) : (Any?) -> Unit {
    override fun invoke(ignored: Any?) {
        // Both current values are read no matter which source changed. A source that hasn't
        // emitted yet passes its current getValue result to block.
        val a = sourceA.getValue()
        val b = sourceB.getValue()
        result.setValue(block(a, b))
    }
}
