/*
 * Turns a flow of equipment guids into a flow of equipment. Each collect collects the source flow
 * through InspectionsFlowMapper, which looks up every guid with the filter's API client and
 * re-emits the result. The lookups therefore run again for every collector.
 */
package app.inspections.listeners

import app.model3.Equipment
import com.solbetor.hcssmobile.inspections.selection.InspectionsViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InspectionsFlowCollector(
    val flow: Flow<String?>,
    val viewModel: InspectionsViewModel
) : Flow<Equipment?> {

    override suspend fun collect(collector: FlowCollector<Equipment?>) {
        flow.collect(InspectionsFlowMapper(collector, viewModel))
    }

    class InspectionsFlowMapper(
        val collector: FlowCollector<Equipment?>,
        val viewModel: InspectionsViewModel
    ) : FlowCollector<String?> {

        override suspend fun emit(value: String?) {
            // A null guid skips the lookup and emits null.
            val equipment = if (value != null) {
                viewModel.filter.apiClient.getEquipmentByGuid(value)
            } else null
            collector.emit(equipment)
        }
    }
}
