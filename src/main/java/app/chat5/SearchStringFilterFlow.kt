/*
 * Maps each upstream search string, in order, to whether it contains any non-whitespace character:
 * "" and "  " give false, and " a" gives true.
 */
package app.chat5

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchStringFilterFlow(private val upstream: Flow<String>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(object : FlowCollector<String> {
            override suspend fun emit(value: String) {
                collector.emit(!value.isBlank())
            }
        })
    }
}
