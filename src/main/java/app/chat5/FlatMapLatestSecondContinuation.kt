/*
 * Pairs a collector with a flow; invokeSuspend suspends until the flow completes, passing each
 * emitted value on in order.
 */
package app.chat5

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class FlatMapLatestSecondContinuation<T>(
    private val collector: FlowCollector<T>,
    private val value: Flow<T>,
) {
    suspend fun invokeSuspend() {
        collector.emitAll(value)
    }
}
