/*
 * Wraps each emitted incident in Resource.Completed. Collecting MappedFlow collects upstream
 * through MappedFlowCollector, which wraps each value before passing it to the downstream
 * collector.
 */
package app.incidents.ui

import app.filemanager.Resource
import app.model3.Incident
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

   class MappedFlow(private val upstream: Flow<Incident>) : Flow<Resource.Completed<Incident>> {
   override suspend fun collect(collector: FlowCollector<Resource.Completed<Incident>>) {
        upstream.collect(MappedFlowCollector(collector))
   }
   class MappedFlowCollector(private val collector: FlowCollector<Resource.Completed<Incident>>) : FlowCollector<Incident> {
      override suspend fun emit(value: Incident) {
         collector.emit(Resource.Completed(value))
      }
   }
}
