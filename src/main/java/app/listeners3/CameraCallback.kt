package app.listeners3

import app.callbacks2.FilterStateUpdater
import io.reactivex.rxjava3.functions.Consumer

/**
 * Hands each value on to target; kind says what target is.
 */
class CameraCallback(val target: Any, val kind: Int) : Consumer<Any> {
    override fun accept(sessionRepository: Any) {
        when (kind) {
            0 -> {
                (target as FilterStateUpdater).invoke(sessionRepository)
            }
        }
    }
}
