/*
 * Holds a collector and a flow so that invokeSuspend later forwards every value of that flow to
 * the collector.
 */
package app.chat5

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class FlatMapLatestFirstContinuation<T>(
    private val collector: FlowCollector<T>,
    private val value: Flow<T>,
) {
    suspend fun invokeSuspend() {
        collector.emitAll(value)
    }
}
