/*
 * Holds the state of a form selection screen for one account: the forms of the current job, which
 * of them are selected, and the category, status and date filters the user has set. Each filter
 * starts from the account's config store. Each setter writes the LiveData first and then stores
 * the new value for the account, so filters persist between sessions. The forms and every filter
 * feed filteredForms through FilteredFormsLoader, which init registers after all of them exist.
 * Selection state, counts and labels are derived LiveData over these sources. Category and status
 * filters hold what is hidden, not what is shown.
 */
package com.solbetor.hcssmobile.forms.selection

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.accounts.Account
import app.dao.FormDao2 as FormDao
import app.dates.DateRange
import app.dates.DateRangePreset
import app.forms.model.ListItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.filemanager.addSources
import app.callbacks2.FilteredFormsLoader
import app.data.AccountStoreProvider
import app.model3.TransmissionStatus

class FormFilterViewModel(
    val preferencesManager: AccountStoreProvider,
    val formDao: FormDao,
    val account: Account
) : ViewModel() {

    /**
     * Read once at construction. The business-unit query and the category query below both use
     * this value.
     */
    private val bu: Long = preferencesManager.getConfigStore().getCurrentBusinessUnit(account)

    /**
     * Starts at the account's current job id; businessUnitData queries the DAO again with (bu, id)
     * each time this changes.
     */
    val selectedBusinessUnitId = MutableLiveData(preferencesManager.getConfigStore().getCurrentJob(account))
    val businessUnitData = selectedBusinessUnitId.switchMap { buId ->
        formDao.getBusinessUnit(bu, buId)
    }

    /** The selection screen's title: the name of the business unit whose forms are listed. */
    val toolbarTitle: LiveData<String?> = businessUnitData.map { it?.name }

    /**
     * Queried with the job id held at construction, or -1 when that is null. Assigning
     * selectedBusinessUnitId later does not change which forms this returns.
     */
    val forms = formDao.getForms(selectedBusinessUnitId.value ?: -1L)

    val filteredForms = MediatorLiveData<List<ListItem>>()

    /**
     * True when the job has no forms at all, before any filter is applied.
     */
    val formsEmpty = forms.map { form ->
        form.isEmpty()
    }

    /**
     * Passed to FilteredFormsLoader as a source; clearSelection resets it to false.
     */
    val loading = MutableLiveData(false)

    /**
     * Ids of the checked forms. Every change assigns a new set, so observers of this and of
     * selectedCount are notified.
     */
    val selectedFormIds = MutableLiveData<Set<Long>>(setOf())

    val selectedCount = selectedFormIds.map { ids ->
        ids.size
    }

    /**
     * Unchecking is always allowed, but an id is only added when isSelectable accepts the form.
     * Example: with {3} selected, toggling form 3 gives {}; toggling an already synced form 5
     * leaves {3}, yet the set is still reassigned.
     */
    fun toggleSelection(item: ListItem.Item) {
        val idSet = selectedFormIds.value?.toMutableSet() ?: mutableSetOf()
        if (idSet.contains(item.id)) {
            idSet.remove(item.id)
        } else if (isSelectable(item)) {
            idSet.add(item.id)
        }
        selectedFormIds.value = idSet
    }

    /**
     * Writes an empty set only when something is selected, so an empty or null selection emits
     * nothing new; loading is reset either way.
     */
    fun clearSelection() {
        loading.value = false
        selectedFormIds.value?.let {
            if (it.isNotEmpty()) {
                selectedFormIds.value = mutableSetOf()
            }
        }
    }

    /**
     * Like forms, this uses bu and the job id held at construction, or -1 when that id is null.
     */
    val categories = formDao.getCategoryNames(bu, selectedBusinessUnitId.value ?: -1L)
    val categoryFilters: MutableLiveData<Set<String>> =
        MutableLiveData(preferencesManager.getConfigStore().getFormCategoryFilters(account.name))

    /**
     * Pairs each category name with a flag that is true when the name is not in categoryFilters,
     * meaning the category is shown. Example: categories [A, B] with filters {B} give (A, true)
     * and (B, false). Nothing is emitted while categories has no value.
     */
    val filteredCategories = MediatorLiveData<List<CategoryAdapter.CategoryRecyclerItem>>().apply {
        addSources(categories, categoryFilters) {
            val selectedCategories = categoryFilters.value ?: emptySet<String>()
            categories.value?.let {
                val tempList = mutableListOf<CategoryAdapter.CategoryRecyclerItem>()
                it.forEach { category ->
                    tempList.add(
                        CategoryAdapter.CategoryRecyclerItem(
                            category,
                            !selectedCategories.contains(category)
                        )
                    )
                }
                this.value = tempList
            }
        }
    }

    /**
     * Stored names map to FormStatus one to one. Any other stored string throws from the
     * constructor, unlike dateRangePreset, which falls back to ALL.
     */
    val statusFilters: MutableLiveData<Set<FormStatus>> =
        MutableLiveData(preferencesManager.getConfigStore().getFormStatusFilters(account.name)
            .map {
                when (it) {
                    "SENT" -> FormStatus.SENT
                    "REQUIRES_SIGNATURE" -> FormStatus.REQUIRES_SIGNATURE
                    "UNSENT" -> FormStatus.UNSENT
                    else -> throw IllegalArgumentException("Unknown status type")
                }
            }
            .toSet())

    /**
     * A null loading value counts as not loading.
     */
    val isLoading: Boolean get() {
        return loading.value ?: false
    }

    val dateRangePreset =
        MutableLiveData(preferencesManager.getConfigStore().getFormDateRangePresetFilter(account.name).let {
            // An unrecognised stored preset name is reported through FirebaseCrashlytics and replaced by ALL, so
            // construction does not fail.
            try {
                DateRangePreset.valueOf(it)
            } catch (e: IllegalArgumentException) {
                FirebaseCrashlytics.getInstance().log(e.toString())
                DateRangePreset.ALL
            }
        })

    /**
     * The preset is stored by its enum name, which dateRangePreset reads back with valueOf on the
     * next construction.
     */
    fun setDateRangePreset(dateRangePreset: DateRangePreset) {
        this@FormFilterViewModel.dateRangePreset.value = dateRangePreset
        preferencesManager.getConfigStore().setFormDateRangePresetFilter(dateRangePreset.name, account.name)
    }

    val customDateRange = MutableLiveData<DateRange>(
        preferencesManager.getConfigStore().getFormCustomDateRange(account.name)
    )

    val searchQuery = MutableLiveData("")

    /**
     * Expansion state of the filter sections; these are plain fields, not LiveData, so changes to
     * them are not observed.
     */
    var isCategorySectionExpanded = false
    var isStatusSectionExpanded = false
    var isDateRangeSectionExpanded = false

    /**
     * Which date input is being edited: FROM_DATE, TO_DATE, or null when none.
     */
    val editingDate = MutableLiveData<Int?>(null)

    /**
     * true clears the hidden set so every status shows; false hides every FormStatus; null leaves
     * the filter as it is.
     */
    fun setFormStateFilter(state: Boolean?) {
        when (state) {
            true -> setStatusFilters(emptySet())
            false -> setStatusFilters(FormStatus.values().toSet())
            null -> {}
        }
    }

    fun includeSentForms(include: Boolean) = includeStatus(FormStatus.SENT, include)

    fun includeUnsentForms(include: Boolean) = includeStatus(FormStatus.UNSENT, include)

    fun includeSignedForms(include: Boolean) = includeStatus(FormStatus.REQUIRES_SIGNATURE, include)

    /** statusFilters holds the hidden statuses, so including one takes it out of the set. */
    private fun includeStatus(formStatus: FormStatus, include: Boolean) {
        // Acts only when the request and the current state disagree. Example: with {SENT} hidden,
        // includeSentForms(true) removes it, giving {}; includeSentForms(false) finds SENT already
        // hidden and does nothing.
        if (include == hasStatusFilter(formStatus)) {
            if (include) removeStatusFilter(formStatus) else addStatusFilter(formStatus)
        }
    }

    /**
     * false does not reset the preset; only true switches it to CUSTOM.
     */
    fun useCustomDateInterval(useCustom: Boolean) {
        if (useCustom) {
            setDateRangePreset(DateRangePreset.CUSTOM)
        }
    }

    fun editFromDate() {
        editingDate.value = FROM_DATE
    }

    fun editToDate() {
        editingDate.value = TO_DATE
    }

    /**
     * Counts filter groups, not values: a non-empty category set, a non-empty status set and a
     * preset other than TODAY each add one. Example: categories {A, B}, statuses {} and preset ALL
     * give 2. A null preset is treated as TODAY and not counted.
     */
    val filterCount = MediatorLiveData<Int>().apply {
        addSources(categoryFilters, statusFilters, dateRangePreset) {
            val selectedCategories = categoryFilters.value ?: emptySet()
            val selectedStatuses = statusFilters.value ?: emptySet()
            val selectedDateRangePreset = dateRangePreset.value ?: DateRangePreset.TODAY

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

            this.value = count
        }
    }

    // Sources of filteredForms are only registered once all of them are initialized
    init {
        // FilteredFormsLoader drops the hidden categories and statuses and the forms outside the
        // date range (the picked one for CUSTOM), keeps only selectable forms while selecting, and
        // groups the rest under one header per creation day.
        filteredForms.addSources(forms, loading, selectedFormIds, categoryFilters, statusFilters, dateRangePreset, customDateRange,
            f = FilteredFormsLoader(this))
    }

    /**
     * A null set clears the LiveData but leaves the stored filter unchanged; otherwise an
     * immutable copy is stored.
     */
    fun setCategoryFilters(filterSet: MutableSet<String>?) {
        categoryFilters.value = filterSet
        categoryFilters.value?.let {
            preferencesManager.getConfigStore().setFormCategoryFilter(it.toSet(), account.name)
        }
    }

    /**
     * Statuses are stored by enum name, the same strings statusFilters maps back at construction.
     * A null set is not stored.
     */
    fun setStatusFilters(statusSet: Set<FormStatus>?) {
        statusFilters.value = statusSet
        statusFilters.value?.let { status ->
            preferencesManager.getConfigStore().setFormStatusFilter(status.map { it.name }.toSet(), account.name)
        }
    }

    /**
     * Does nothing while statusFilters is null; otherwise it edits a copy, so a new set instance
     * is posted.
     */
    fun removeStatusFilter(formStatus: FormStatus) {
        val list = statusFilters.value?.toMutableSet()
        if (list != null) {
            list.remove(formStatus)
            setStatusFilters(list)
        }
    }

    /**
     * Same null rule and copying as removeStatusFilter; adding a status already present still
     * posts a new set.
     */
    fun addStatusFilter(formStatus: FormStatus) {
        val list = statusFilters.value?.toMutableSet()
        if (list != null) {
            list.add(formStatus)
            setStatusFilters(list)
        }
    }

    /**
     * A null filter set counts as not hidden.
     */
    fun hasStatusFilter(formStatus: FormStatus): Boolean {
        return statusFilters.value?.contains(formStatus) ?: false
    }

    /** The rows the selection list shows. */
    val selectableItems: LiveData<List<ListItem>> = filteredForms

    /** Each listed form's selection state, in list order. */
    val selectionStates: LiveData<List<Int>> = filteredForms.map { items ->
        items.filterIsInstance<ListItem.Item>().map {
            // Header rows are filtered out, so the n-th state belongs to the n-th form row, not
            // the n-th list row.
            if (it.checked) SelectableMaintenanceRequest.STATE_SELECTED else SelectableMaintenanceRequest.STATE_UNSELECTED
        }
    }

    /** The filter menu item's count: how many filter groups are set. */
    val filteredAccountId: LiveData<Int> = filterCount

    /** The text above the list: the job whose forms are listed. */
    val formInfo: LiveData<FormInfo> = businessUnitData.map { FormInfo(it?.toString()) }

    /**
     * Wraps the business unit's toString, or null when no business unit was found.
     */
    class FormInfo(val info: String?)

    companion object {
        /**
         * Values stored in editingDate by editFromDate and editToDate.
         */
        const val FROM_DATE = 0
        const val TO_DATE = 1

        /**
         * A form is selectable only when it has never synced (timestamp 0) and its transmission
         * status is anything but SUCCESSFUL. Any non-zero timestamp rules it out.
         */
        fun isSelectable(form: ListItem.Item): Boolean {
            return form.lastSyncTimestamp == 0L && form.transmissionStatus != TransmissionStatus.SUCCESSFUL
        }
    }
}
