package app.transmission

import io.reactivex.rxjava3.functions.Consumer

/**
 * Hands each list a query emits to the screen's callback; kind 3 (the maintenance library
 * entries) goes to a [MultiActionCallback].
 */
class ResultLoadConsumer(val target: Any, val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        (target as MultiActionCallback).invoke(value)
    }
}
