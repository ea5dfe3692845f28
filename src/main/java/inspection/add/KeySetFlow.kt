package inspection.add

import app.inspection.InspectionFormWithEquipments

public class KeySetFlow(private val upstream: sk.g_2<Any?>) : sk.g_2<Set<String>> {
    public override suspend fun c(collector: sk.h_2<Set<String>>) {
        upstream.c(KeySetCollector(collector))
    }

    // Emits the distinct inspection types of each upstream list, in first-seen order
    public class KeySetCollector(private val collector: sk.h_2<Set<String>>) : sk.h_2<Any?> {
        override suspend fun b(value: Any?) {
            // An empty list emits an empty set. Upstream values that are not lists make the cast
            // throw.
            collector.b((value as List<InspectionFormWithEquipments>).associateBy { form -> form.inspectionForm.inspectionType }.keys)
        }
    }
}
