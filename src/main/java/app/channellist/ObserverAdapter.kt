/*
 * Adapts a plain one-argument function into a LiveData Observer that passes each changed value on
 * to the function.
 */
package app.channellist

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter(val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        val isEqual = other is Observer<*> && other is FunctionAdapter

        // Equality and hashing both follow the wrapped function, so two adapters around the same
        // function compare equal and hash alike.
        return isEqual && (this.getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate())
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
