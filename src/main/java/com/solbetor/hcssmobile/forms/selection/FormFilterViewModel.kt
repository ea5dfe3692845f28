package com.solbetor.hcssmobile.forms.selection

import A7.h_2
import android.accounts.Account
import database.FormDao
import app.dates.DateRange
import app.dates.DateRangePreset
import items.FormRecyclerItem
import l3.A_2
import l3.D_2
import l3.q_2
import l3.r_2
import livedata.addSources
import preferences.PreferencesManager

class FormFilterViewModel(
    private val preferencesManager: PreferencesManager,
    private val formDao: FormDao,
    private val account: Account
) : D_2() {

    /**
     * The account id is read from preferences once, at construction. It scopes both the
     * business-unit lookup and the category query below.
     */
    private val bu: Long = preferencesManager.getUserPreferences().getAccountId(account)

    private val selectedBusinessUnitId = r_2(preferencesManager.getUserPreferences().getSelectedBusinessUnitId(account))
    val businessUnitData = A_2.c(selectedBusinessUnitId) { buId ->
        formDao.getBusinessUnit(bu, buId)
    }

    /**
     * This argument is evaluated once, during construction, so a later change to
     * selectedBusinessUnitId does not re-run this query. -1L is passed when no business unit id is
     * held.
     */
    val forms = formDao.getForms(selectedBusinessUnitId.d() ?: -1L)

    val filteredForms = q_2<List<FormRecyclerItem>>()

    val formsEmpty = A_2.b(forms) { form ->
        form.isEmpty()
    }

    val loading = r_2(false)

    val selectedFormIds = r_2<Set<Long>>(setOf())

    val selectedCount = A_2.b(selectedFormIds) { ids ->
        ids.size
    }

    /**
     * Deselecting is always allowed. Adding needs isSelectable. With {1, 2} held, toggling 2 gives
     * {1}, and toggling an unselectable 3 leaves {1}.
     */
    fun toggleSelection(item: FormRecyclerItem.Form) {
        // A copy is changed and then handed back, so the held set itself is never mutated.
        val idSet = selectedFormIds.d()?.toMutableSet() ?: mutableSetOf()
        if (idSet.contains(item.id)) {
            idSet.remove(item.id)
        } else if (isSelectable(item)) {
            idSet.add(item.id)
        }
        // The set is handed back even when nothing changed, so observers see every toggle.
        selectedFormIds.l(idSet)
    }

    /**
     * Besides clearing the selection, this also resets loading to false.
     */
    fun clearSelection() {
        loading.l(false)
        selectedFormIds.d()?.let {
            // An empty set is only handed back when something was selected, which avoids a
            // redundant update.
            if (it.isNotEmpty()) {
                selectedFormIds.l(mutableSetOf())
            }
        }
    }

    /**
     * Like forms, this query is fixed to the business unit id present at construction, with -1L
     * when none is held.
     */
    val categories = formDao.getCategoryNames(bu, selectedBusinessUnitId.d() ?: -1L)
    val categoryFilters: r_2<Set<String>> =
        r_2(preferencesManager.getUserPreferences().getFormCategoryFilters(account.name))

    /**
     * The list is rebuilt when either source changes, and each category is marked by membership in
     * categoryFilters. Nothing is produced until categories yields a list.
     */
    val filteredCategories = q_2<List<CategoryRecyclerViewAdapter.CategoryRecyclerItem>>().apply {
        addSources(this, arrayOf(categories, categoryFilters)) {
            val selectedCategories = categoryFilters.d() ?: emptySet<String>()
            categories.d()?.let {
                val tempList = mutableListOf<CategoryRecyclerViewAdapter.CategoryRecyclerItem>()
                it.forEach { category ->
                    tempList.add(
                        CategoryRecyclerViewAdapter.CategoryRecyclerItem(
                            category,
                            selectedCategories.contains(category)
                        )
                    )
                }
                this.l(tempList)
            }
        }
    }

    val statusFilters: r_2<Set<FormStatus>> =
        r_2(preferencesManager.getUserPreferences().getFormStatusFilters(account.name)
            .map {
                // Only these three stored names are accepted. Any other string throws during
                // construction of the view model.
                when (it) {
                    "SENT" -> FormStatus.SENT
                    "REQUIRES_SIGNATURE" -> FormStatus.REQUIRES_SIGNATURE
                    "UNSENT" -> FormStatus.UNSENT
                    else -> throw IllegalArgumentException("Unknown status type")
                }
            }
            .toSet())

    fun isLoading(): Boolean {
        return loading.d() ?: false
    }

    val dateRangePreset =
        r_2(preferencesManager.getUserPreferences().getFormDateRangePresetFilter(account.name).let {
            // An unrecognised stored preset name is reported through h_2 and replaced by ALL, so
            // construction does not fail.
            try {
                DateRangePreset.valueOf(it)
            } catch (e: IllegalArgumentException) {
                h_2.a().b(e.toString())
                DateRangePreset.ALL
            }
        })

    fun setDateRangePreset(dateRangePreset: DateRangePreset) {
        // The in-memory value is set before the preference is persisted.
        this@FormFilterViewModel.dateRangePreset.l(dateRangePreset)
        preferencesManager.getUserPreferences().setFormDateRangePresetFilter(dateRangePreset.name, account.name)
    }

    val customDateRange = r_2<DateRange>(
        preferencesManager.getUserPreferences().getFormCustomDateRange(account.name)
    )

    val searchQuery = r_2("")

    /**
     * This counts filter groups, not individual filters, so the result ranges from 0 to 3. Two
     * categories, no statuses and a preset other than TODAY give 2.
     */
    val filterCount = q_2<Int>().apply {
        addSources(this, arrayOf(categoryFilters, statusFilters, dateRangePreset)) {
            val selectedCategories = categoryFilters.d() ?: emptySet()
            val selectedStatuses = statusFilters.d() ?: emptySet()
            // A missing preset is treated as TODAY, which does not count as a filter.
            val selectedDateRangePreset = dateRangePreset.d() ?: DateRangePreset.TODAY

            var count = 0

            if (selectedCategories.isNotEmpty()) {
                count += 1
            }

            if (selectedStatuses.isNotEmpty()) {
                count += 1
            }

            if (selectedDateRangePreset != DateRangePreset.TODAY) {
                count += 1
            }

            this.l(count)
        }
    }

    // Sources of filteredForms are only registered once all of them are initialized
    init {
        // The filters run in the order category, status, date, search, and each one removes
        // non-matching forms. An empty filter set removes nothing.
        addSources(filteredForms, arrayOf(forms, loading, selectedFormIds, categoryFilters, statusFilters, dateRangePreset)) {
            val selectedIds = selectedFormIds.d() ?: emptySet()
            val categoryFilters = categoryFilters.d() ?: emptySet()
            val statusFilters = statusFilters.d() ?: emptySet()
            // A missing preset falls back to TODAY. Unlike ALL, TODAY still filters by date.
            val dateRangePreset = dateRangePreset.d() ?: DateRangePreset.TODAY
            val search = searchQuery.d() ?: ""

            forms.d()?.let {
                val matchingForms = it.toMutableList()
                if (categoryFilters.isNotEmpty()) {
                    matchingForms.removeIf { form ->
                        !categoryFilters.contains(form.category)
                    }
                }

                if (statusFilters.isNotEmpty()) {
                    // A form is kept when any one of the selected statuses contains it.
                    matchingForms.removeIf { form ->
                        !statusFilters.any { it.contains(form) }
                    }
                }

                dateRangePreset.let { preset ->
                    if (preset != DateRangePreset.ALL) {
                        val dateRange = preset.dateRange()
                        matchingForms.removeIf { form ->
                            !dateRange.fallsBetween(form.date)
                        }
                    }
                }

                if (search.isNotEmpty()) {
                    matchingForms.removeIf { form ->
                        !(form.category.contains(search, ignoreCase = true) ||
                                form.name.contains(search, ignoreCase = true))
                    }
                }


                // isSelected is recomputed from selectedIds on every pass, so any selection change
                // rebuilds every item.
                filteredForms.l(matchingForms.map {
                    FormRecyclerItem(it).apply {
                        isSelected = selectedIds.contains(it.id)
                    }
                })
            }
        }
    }

    /**
     * A null set is accepted. The preference is only written when categoryFilters then yields a
     * non-null set.
     */
    fun setCategoryFilters(filterSet: MutableSet<String>?) {
        categoryFilters.l(filterSet)
        categoryFilters.d()?.let {
            preferencesManager.getUserPreferences().setFormCategoryFilter(it.toSet(), account.name)
        }
    }

    fun setStatusFilters(statusSet: Set<FormStatus>?) {
        statusFilters.l(statusSet)
        statusFilters.d()?.let { status ->
            preferencesManager.getUserPreferences().setFormStatusFilter(status.map { it.name }.toSet(), account.name)
        }
    }

    fun removeStatusFilter(formStatus: FormStatus) {
        // Both helpers do nothing when statusFilters holds no set.
        val list = statusFilters.d()?.toMutableSet()
        if (list != null) {
            list.remove(formStatus)
            setStatusFilters(list)
        }
    }

    fun addStatusFilter(formStatus: FormStatus) {
        val list = statusFilters.d()?.toMutableSet()
        if (list != null) {
            list.add(formStatus)
            setStatusFilters(list)
        }
    }

    fun hasStatusFilter(formStatus: FormStatus): Boolean {
        return statusFilters.d()?.contains(formStatus) ?: false
    }

    companion object {
        /**
         * Only forms that have no sent date and a remote id of 0 can be selected.
         */
        fun isSelectable(form: FormRecyclerItem.Form): Boolean {
            return form.sentDate == null && form.remoteId == 0L
        }
    }
}
