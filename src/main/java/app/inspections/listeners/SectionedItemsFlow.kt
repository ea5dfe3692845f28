/*
 * Groups follow-up inspection items from an upstream flow into sections keyed by job code or job
 * description, as the sort preference chooses. The sections are emitted downstream as one flat
 * list of header and item rows. Unlike the date-sectioned flow, sections here are ordered by key
 * rather than by first appearance.
 */
package app.inspections.listeners

import app.followup.FollowUpInspectionsItem
import com.solbetor.hcssmobile.inspections.selection.FollowUpAdapter.Row
import com.solbetor.hcssmobile.inspections.selection.InspectionsViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SectionedItemsFlow(val upstream: Flow<Any?>, val selectionViewModel : InspectionsViewModel) : Flow<List<Row>> {
    override suspend fun collect(collector: FlowCollector<List<Row>>) {
        upstream.collect(SectionedItemsCollector(collector, selectionViewModel))
    }

    class SectionedItemsCollector(val downstream: FlowCollector<List<Row>>, val selectionViewModel : InspectionsViewModel) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            var inspections = value as List<FollowUpInspectionsItem>
            var sectionedInspections: MutableMap<String, MutableList<FollowUpInspectionsItem>> =
                mutableMapOf()

            for (inspection in inspections) {
                val preferences =
                    selectionViewModel.preferencesManager.configStore
                var key = if (preferences.isSortJobPreference) {
                    inspection.jobCode
                } else {
                    // Items with a null description share the empty key, which sorts before any
                    // non-empty key.
                    inspection.jobDescription ?: ""
                }

                sectionedInspections.getOrPut(key) { mutableListOf() }.add(inspection)
            }

            // toSortedMap orders sections by natural string order of their keys. Items inside a
            // section keep their upstream order.
            sectionedInspections = sectionedInspections.toSortedMap()

            var result: MutableList<Row> = mutableListOf()
            for ((section, inspections) in sectionedInspections.entries) {
                // Each section adds one Header followed by an Item for each of its inspections,
                // and each Item is tagged with the section key.
                result.addAll(listOf(Row.Header(section)) + inspections.map{Row.Item(section, it)})
            }
            downstream.emit(result)
        }
    }
}
