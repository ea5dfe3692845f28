/*
 * Turns each list of inspection relations from an upstream flow into one flat adapter list of
 * section headers, each followed by its items. collect wraps the downstream collector in
 * DateSectionedItemsCollector, so every upstream value is sorted, grouped under a label and
 * emitted again as a single list. Scheduled inspections are labelled by date, with today, tomorrow
 * and yesterday given named strings. Other inspections are labelled by job code or job
 * description, depending on a sort preference.
 */
package app.inspections.listeners

import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.inspections.selection.InspectionsAdapter2
import com.solbetor.hcssmobile.inspections.selection.InspectionsViewModel
import inspection.InspectionRelation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.time.LocalDate

class DateSectionedItemsFlow(
    val upstream: Flow<Any?>,
    val selectionViewModel: InspectionsViewModel
) :
    Flow<List<InspectionsAdapter2.AdapterItem>> {
    override suspend fun collect(collector: FlowCollector<List<InspectionsAdapter2.AdapterItem>>) {
        upstream.collect(DateSectionedItemsCollector(collector, selectionViewModel))
    }

    class DateSectionedItemsCollector(
        val downstream: FlowCollector<List<InspectionsAdapter2.AdapterItem>>,
        val selectionViewModel: InspectionsViewModel
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            val inspectionRelations = value as List<InspectionRelation>
            val context = selectionViewModel.getApplication<android.app.Application>()

            // Sorting must come first because mutableMapOf keeps insertion order, so sections
            // appear in the order in which the sorted relations first reach each label.
            val sortedRelations = inspectionRelations.sortedWith(
                compareBy(
                    ActiveInspectionFilter,
                    InspectionNameSelector,
                    ToggleSelector(selectionViewModel)
                )
            )
            val sectionedRelations: MutableMap<String, MutableList<InspectionRelation>> =
                mutableMapOf()

            for (relation in sortedRelations) {
                val label = if (relation.inspection.isScheduled) {
                    val today = LocalDate.now()
                    val relationDate = relation.inspection.date
                    // A date one day after today gets the tomorrow string. A date two days ahead
                    // falls to else and shows LocalDate's ISO year-month-day text inside the
                    // scheduled string.
                    val dayLabel = when (relationDate) {
                        today -> context.getString(R.string.inspection_time_today)
                        today.plusDays(1) -> context.getString(R.string.inspection_time_tomorrow)
                        today.minusDays(1) -> context.getString(R.string.inspection_time_yesterday)
                        else -> relationDate.toString()
                    }
                    context.getString(R.string.scheduledText, dayLabel)
                } else {
                    // Unscheduled relations whose description is null all share one empty-string
                    // section.
                    if (selectionViewModel.preferencesManager.configStore.isSortJobPreference)
                        relation.job.code
                    else
                        relation.job.description ?: ""
                }

                sectionedRelations.getOrPut(label) { mutableListOf() }.add(relation)
            }

            val result: MutableList<InspectionsAdapter2.AdapterItem> = mutableListOf()

            // Each section becomes one Header and then one Item per relation, with each Item
            // carrying its label. For example, three relations in two sections give five adapter
            // items.
            for ((label, inspections) in sectionedRelations) {
                result.addAll(listOf(
                    InspectionsAdapter2.AdapterItem.Header(label)
                ) + inspections.map { InspectionsAdapter2.AdapterItem.Item(label, it) })
            }

            downstream.emit(result)
        }
    }
}
