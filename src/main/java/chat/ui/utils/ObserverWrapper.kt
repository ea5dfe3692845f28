package chat.ui.utils

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards every change to the wrapped function.
 * @param function An observer function that will be wrapped.
 */
internal class ObserverWrapper(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Compares [function] to the function delegate of [other].
     *
     * @param other The other object.
     * @return Returns true if [other] is an [Observer] wrapping a function and that function equals
     * [function]. This method returns false otherwise.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            // Two wrappers around the same function compare equal, whichever wrapper class each
            // one is.
            return function == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        // Uses the function's hash so that equal wrappers hash alike.
        return function.hashCode()
    }

}
