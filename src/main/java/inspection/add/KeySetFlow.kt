/*
 * Turns a flow of inspection form lists into a flow of their inspection types, one set per
 * upstream list, by wrapping the downstream collector.
 */
package inspection.add

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.inspection.InspectionFormWithEquipments

public class KeySetFlow(private val upstream: Flow<Any?>) : Flow<Set<String>> {
    public override suspend fun collect(collector: FlowCollector<Set<String>>) {
        upstream.collect(KeySetCollector(collector))
    }

    // Emits the distinct inspection types of each upstream list, in first-seen order
    public class KeySetCollector(private val collector: FlowCollector<Set<String>>) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // Anything other than a list, including null, makes the cast throw; an empty list
            // emits an empty set.
            collector.emit((value as List<InspectionFormWithEquipments>).associateBy { form -> form.inspectionForm.inspectionType }.keys)
        }
    }
}
