/*
 * Maps a stream of nullable equipment ids to the primary equipment found for each, and emits null
 * for a null id. Each collect subscribes to the StateFlow anew, and because a StateFlow never
 * completes, collect runs until its coroutine is cancelled.
 */
package inspection.add

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import app.model3.Equipment
import com.solbetor.hcssmobile.inspections.add.AddNewInspectionViewModel

public class TransactionFlow(private val source: StateFlow<Long?>, private val repository: AddNewInspectionViewModel) : Flow<Equipment?> {
    public override suspend fun collect(collector: FlowCollector<Equipment?>) {
        source.collect(TransactionFlowCollector(collector, repository))
    }

    public class TransactionFlowCollector(private val collector: FlowCollector<Equipment?>, private val viewModel: AddNewInspectionViewModel) : FlowCollector<Long?> {
        public override suspend fun emit(value: Long?) {
            // The lookup runs in the collecting coroutine for each new id, so a slow store call
            // delays downstream, and StateFlow conflation may skip ids that arrive meanwhile.
            collector.emit(value?.let { id -> viewModel.repository.store.getPrimaryEquipment(id) })
        }
    }
}
