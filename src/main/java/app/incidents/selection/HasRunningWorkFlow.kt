/*
 * Turns each list of work infos from the upstream flow into one Boolean that is true when at least
 * one of them is in the RUNNING state.
 */
package app.incidents.selection

import androidx.work.WorkInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HasRunningWorkFlow(
    private val upstream: Flow<List<WorkInfo>>
) : Flow<Boolean>{

    override suspend fun collect(
        collector: FlowCollector<Boolean>
    ){
        return upstream.collect{ workInfos ->
            val hasRunningWork = workInfos.any { workInfo ->
                workInfo.state == WorkInfo.State.RUNNING
            }
            collector.emit(hasRunningWork)
        }
    }
}
