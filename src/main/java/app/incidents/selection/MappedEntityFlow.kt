/*
 * Maps each emitted module to whatever IncidentFilter.map holds for its module name, emitting one
 * value, possibly null, for every module received.
 */
package app.incidents.selection

import app.injection.IncidentFilter
import app.model3.AvailableModule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedEntityFlow(
    private val upstream: Flow<AvailableModule>
) : Flow<IncidentFilter?> {

    override suspend fun collect(
        collector: FlowCollector<IncidentFilter?>
    ) {
        upstream.collect { module ->
            val mapped = IncidentFilter.map[module.moduleName]
            collector.emit(mapped)
        }
    }
}
