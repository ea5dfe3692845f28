/*
 * Rebuilds the view model's filteredForms list from its forms, its filters and the chosen date
 * range. Each form gets a derived status. A form is dropped if that status or its category is
 * filtered out, or if it was created outside the range. While loading is true, the list is further
 * narrowed to selectable forms, each marked with its selection. The remaining forms are sorted,
 * grouped by creation day and flattened so that each day's Header comes before its items.
 */
package app.callbacks2

import app.dates.DateRange
import app.dates.DateRangePreset
import app.forms.model.ListItem
import app.model3.FormEnum
import app.model3.TransmissionStatus
import com.solbetor.hcssmobile.forms.selection.FormFilterViewModel
import com.solbetor.hcssmobile.forms.selection.FormStatus
import java.time.format.DateTimeFormatter

class FilteredFormsLoader(@JvmField val id: FormFilterViewModel) : Function0<Unit> {
    override fun invoke() {
        val filteredForms = id.filteredForms
        // Here statusFilters is read from categoryFilters and unsentFilters from statusFilters.
        // Both sets list values to exclude, and a null value counts as empty.
        val statusFilters = id.categoryFilters.value ?: emptySet()
        val unsentFilters = id.statusFilters.value ?: emptySet()
        val preset = id.dateRangePreset.value
        var dateRange: DateRange
        // CUSTOM uses the stored custom range, or TODAY's range if none is stored. Any other
        // preset uses its own range, and a null preset or a null range falls back to ALL.
        if (preset == DateRangePreset.CUSTOM) {
            dateRange = id.customDateRange.value ?: DateRangePreset.TODAY.dateRange()
        } else {
            if (preset != null) {
                dateRange = preset.dateRange()
                if (dateRange == null) {
                    dateRange = DateRangePreset.ALL.dateRange()
                }
            } else {
                dateRange = DateRangePreset.ALL.dateRange()
            }
        }
        val category =
            id.forms.value?.let { list -> list.toMutableList() } ?: ArrayList<ListItem.Item>()
        val unsentFilters2 = ArrayList<ListItem.Item>()

        category.forEach { form ->
            val statusResult =
                if (form.formEnum == FormEnum.HYBRID && form.isSignatureRequired && !form.readyToSend && form.lastSyncTimestamp != 0L) {
                    FormStatus.REQUIRES_SIGNATURE
                }
                else {
                    val isTimeLocationMismatched = form.transmissionStatus
                    val status_ =
                        if (isTimeLocationMismatched != TransmissionStatus.SUCCESSFUL && (isTimeLocationMismatched != null || form.lastSyncTimestamp == 0L)) {
                            FormStatus.UNSENT
                        } else {
                            FormStatus.SENT
                        }
                    status_
                }

            if (unsentFilters.contains(statusResult)
                || statusFilters.contains(
                    form.category
                )
            ) return@forEach

            val createdDate = form.createdTimestamp
            // Both range ends must be non-null here, or !! throws. The range is half-open, from
            // the start of fromDate up to the start of the day after toDate, so a form created at
            // 23:59 on toDate is kept.
            val fromDate = dateRange.fromDate!!
            if (createdDate.compareTo(fromDate.atStartOfDay()) < 0) return@forEach

            val toDate = dateRange.toDate!!
            if (createdDate.compareTo(toDate.plusDays(1L).atStartOfDay()) >= 0) return@forEach

            unsentFilters2.add(form)
        }

        // Only while loading is true are unselectable forms removed. Each remaining item is then
        // copied with its selected flag taken from selectedFormIds, and a null id set marks none
        // selected.
        if (id.loading.value == true) {
            val selectable = ArrayList<ListItem.Item>()
            unsentFilters2.forEach { formX ->
                val formX2 = formX
                if (FormFilterViewModel.isSelectable(formX2)) {
                    selectable.add(formX)
                }
            }

            val selectable2 = selectable.toMutableList()
            val listIterator = selectable2.listIterator()
            while (listIterator.hasNext()) {
                val item = listIterator.next()
                val item2 = item
                val isVisibleForUser = id.selectedFormIds.value

                val isSelected = isVisibleForUser?.contains(item2.id) == true

                val item3 = ListItem.Item(
                    item2.id,
                    item2.name,
                    item2.category,
                    item2.createdTimestamp,
                    item2.lastEditTimestamp,
                    item2.lastSyncTimestamp,
                    item2.readyToSend,
                    item2.transmissionStatus,
                    item2.isSignatureRequired,
                    item2.signed,
                    item2.formEnum,
                    isSelected
                )
                // The copy replaces the original in place, so order is unchanged before sorting.
                listIterator.set(item3)
            }

            unsentFilters2.clear()
            unsentFilters2.addAll(selectable2)
        }

        // Sorting happens before grouping. groupBy keeps the order in which keys are first seen,
        // so the day headers follow the comparator's order.
        val unsentFilters3 = unsentFilters2.sortedWith(SelectionItemComparator<ListItem.Item>())
        val scheduledForm = unsentFilters3.groupBy { item ->
            val createdTimestamp = item.createdTimestamp

            // The key is the creation date as yyyy-MM-dd text, and that same text becomes the
            // day's Header.
            val formatter2 = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            createdTimestamp.format(formatter2)
        }

        val unsentFilters5 = ArrayList<Any>()
        scheduledForm.forEach { (createdTimestamp, listItems) ->

            val list1 = listItems
            val list2 = listOf(ListItem.Header(createdTimestamp))
            val unsentFilters4 = list2 + list1
            unsentFilters5.addAll(unsentFilters4)
        }

        // The result mixes headers and items. For example, two forms on one day and one on another
        // give Header, Item, Item, Header, Item.
        filteredForms.value = unsentFilters5 as List<ListItem>
    }
}
