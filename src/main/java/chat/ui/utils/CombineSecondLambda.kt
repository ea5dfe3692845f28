package chat.ui.utils

import androidx.lifecycle.MediatorLiveData

/**
 * Sets [result] to [block] applied to the current values of [sourceA] and [sourceB].
 */
public class CombineSecondLambda(
    private val result: MediatorLiveData<Any?>,
    private val block: (Any?, Any?) -> Any?,
    private val sourceA: MediatorLiveData<Any?>,
    private val sourceB: MediatorLiveData<Any?>,
) : (Any?) -> Unit {
    override fun invoke(ignored: Any?) {
        // Same as CombineFirstLambda; a separate class keeps the two wrappers from comparing
        // equal.
        val a = sourceA.getValue()
        val b = sourceB.getValue()
        result.setValue(block(a, b))
    }
}
