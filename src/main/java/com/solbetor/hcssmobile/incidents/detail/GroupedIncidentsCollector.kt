/*
 * Turns each emitted incident relation into its recorded forms grouped by the form's userType.
 * Groups are ordered by an index order built from that incident, and a null relation becomes an
 * empty map.
 */
package com.solbetor.hcssmobile.incidents.detail

import incident.IncidentIndexOrder
import incident.IndexOrderComparator
import app.incident.IncidentRelation
import incident.RecordedFormFilter
import java.util.TreeMap
import kotlinx.coroutines.flow.FlowCollector

class GroupedIncidentsCollector<T>(
    private val downstream: FlowCollector<Map<String, List<IncidentRelation.RecordedFormWithForm>>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The unchecked cast throws if a value is not an IncidentRelation, while null passes
        // through.
        val relation = value as IncidentRelation?
        val grouped = relation?.let { incident ->
            val sorted = incident.recordedForms.sortedWith(RecordedFormFilter())
            // Forms are appended in sorted order, so each group's list stays sorted by
            // RecordedFormFilter.
            val categoryMap = mutableMapOf<String, MutableList<IncidentRelation.RecordedFormWithForm>>()
            for (form in sorted) {
                // Forms with no userType share the empty-string key.
                val key = form.formInfo.userType ?: ""
                val list = categoryMap.getOrPut(key) { mutableListOf() }
                list.add(form)
            }
            val order = IncidentIndexOrder(incident)
            // The TreeMap orders keys by IndexOrderComparator. Keys that it compares as equal end
            // up as a single entry.
            TreeMap<String, MutableList<IncidentRelation.RecordedFormWithForm>>(
                IndexOrderComparator(order)
            ).also { tree -> tree.putAll(categoryMap) }
        } ?: emptyMap()
        downstream.emit(grouped)
    }
}
