package chat.ui.utils

import app.util2.LiveDataList

/**
 * Sets [result] to [block] applied to the current values of [sourceA] and [sourceB].
 */
public class CombineSecondLambda(
    private val result: LiveDataList<Any?>,
    private val block: (Any?, Any?) -> Any?,
    private val sourceA: LiveDataList<Any?>,
    private val sourceB: LiveDataList<Any?>,
) : (Any?) -> Unit {
    override fun invoke(ignored: Any?) {
        // Same as CombineFirstLambda; a separate class keeps the two wrappers from comparing
        // equal.
        val a = sourceA.getValue()
        val b = sourceB.getValue()
        result.setValue(block(a, b))
    }
}
