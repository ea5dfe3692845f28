package calvotor

import app.timecard3.ErrorDetailHandler
import io.reactivex.rxjava3.functions.Consumer

/**
 * Hands each value a query emits to the screen's handler; kind 2 (the maintenance request shown
 * by the detail screen) goes to an [ErrorDetailHandler].
 */
class ResultConsumer(val target: Any, val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        (target as ErrorDetailHandler).invoke(value)
    }
}
