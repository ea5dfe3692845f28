/*
 * Builds the adapter's rows from all forms, a search query, an optional selected equipment and a
 * set of selected inspection type names. collect first filters forms by name and by equipment
 * link, then builds the chip set. It keeps forms whose type is selected, sorts them so favorites
 * come first, and groups them with a header before each group. Nothing is stored between calls, so
 * each call works from the constructor values.
 */
package com.solbetor.hcssmobile.inspections.add

import com.solbetor.hcssmobile.inspections.add.AddNewInspectionAdapter.ChipFilter
import com.solbetor.hcssmobile.inspections.add.AddNewInspectionAdapter.RecyclerItem
import app.inspection.InspectionFormWithEquipments
import app.model3.Equipment

class InspectionFormsCollector(
    private val query: String,
    private val selectedEquipmentType: Equipment?,
    private val forms: List<InspectionFormWithEquipments>,
    private val selectedFilters: Set<String>
) {
    class FormTypeComparator : Comparator<InspectionFormWithEquipments> {
        override fun compare(o1: InspectionFormWithEquipments, o2: InspectionFormWithEquipments): Int {
            // A favorite compares as null, and compareValues puts null before any type. Forms of
            // types "B", a favorite and "A" therefore sort as the favorite, then "A", then "B".
            return compareValues(if (o1.inspectionForm.favorite) null else o1.inspectionForm.inspectionType, if (o2.inspectionForm.favorite) null else o2.inspectionForm.inspectionType)
        }
    }

    class StringComparator : Comparator<String?> {
        override fun compare(o1: String?, o2: String?): Int {
            return compareValues(o1, o2)
        }
    }

    suspend fun collect(): List<RecyclerItem> {
        // With a selected equipment only forms linked to it are kept, and a blank query matches every name
        val forms = if (selectedEquipmentType != null) {
            this.forms.filter {
                (query.isBlank() || it.inspectionForm.name.contains(query, true)) &&
                    it.equipments.any { equipment -> equipment.id == selectedEquipmentType.id }
            }
        } else {
            // Without an equipment, the name must contain the query, ignoring case.
            this.forms.filter { it.inspectionForm.name.contains(query, true) }
        }
        val selectedFiltersSet: Set<ChipFilter> = if (selectedEquipmentType != null) {
            setOf(ChipFilter.Equipment(selectedEquipmentType.equipmentCode))
        } else {
            emptySet()
        }

        // Type chips are sorted by name, and the equipment chip is appended last. The set keeps
        // this order, which is the order chips are first added.
        val chipsList = (selectedFilters.sortedWith(StringComparator()).map<String, ChipFilter> {
            ChipFilter.Type(it)
        }.toSet() + selectedFiltersSet) as LinkedHashSet<ChipFilter>

        return (listOf<RecyclerItem>(RecyclerItem.FilterChips(chipsList))
            .plus(forms.filter {
                // An empty selection keeps every type. A favorite is checked against its real type
                // even though it is listed under the favorites header.
                selectedFilters.isEmpty() || selectedFilters.contains(it.inspectionForm.inspectionType)
            }.sortedWith(FormTypeComparator())
            .groupBy { if (it.inspectionForm.favorite) null else it.inspectionForm.inspectionType }
            .flatMap { (key, formsPerHead)-> listOf<RecyclerItem>(RecyclerItem.Header(key)).plus(formsPerHead.map { RecyclerItem.Item(it) }) }))
    }
}
