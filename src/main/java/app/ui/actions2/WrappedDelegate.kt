package app.ui.actions2

import kotlin.reflect.KProperty

// the wrapped value is built once from a lambda that always reads the current value
class WrappedDelegate<L : Any> (wrap: (() -> L) -> L, var value: L) {
    val wrapped = wrap { this.value }

    /**
     * Reads return the wrapped value built once; writes only change value, which that lambda
     * reads.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>) = wrapped
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: L) {
        this.value = value
    }
}
