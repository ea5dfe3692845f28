/*
 * Maps each emitted employee to its id and uses -1 when the employee is null, so downstream
 * receives a Long for every emission.
 */
package app.incidents.selection

import app.model3.Employee
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserIdFlow(
    private val upstream: Flow<Employee?>
) : Flow<Long>{
    override suspend fun collect(
        collector: FlowCollector<Long>
    ){
        return upstream.collect { employee ->
            val userId = employee?.id ?: -1L
            collector.emit(userId)
        }
    }
}
