/*
 * Exposes the repository's inspection data as flows for the inspection screens and launches
 * inspection updates. The equipment GUID comes from saved state. The date range comes from the
 * SyncParams filter and the job-grouping choice from the account config, and both are read once at
 * construction. completedInspectionAdapterItems joins inspections with transmissions into rows,
 * with one header per job.
 */
package com.solbetor.hcssmobile.inspections.selection

import app.timecard.sync.SyncParams
import inspection.InspectionRelation
import app.inspections.listeners.DateSectionedItemsFlow
import app.inspections.listeners.InspectionsFlowCollector
import app.inspections.listeners.SectionedItemsFlow
import app.inspections.listeners.UpdateInspectionAction
import app.model3.Inspection
import app.model3.Transmission
import app.data.AccountStoreProvider

import android.accounts.Account
import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class InspectionsViewModel(
    application: Application,
    val preferencesManager: AccountStoreProvider,
    val filter: SyncParams,
    val account: Account,
    @JvmField
    val savedStateHandle: SavedStateHandle
) : AndroidViewModel(application) {

    /**
     * getStateFlow starts from any value already saved under "state_equipment_guid" and uses the
     * "equipment_id" argument only when nothing is saved.
     */
    val equipmentGuid = savedStateHandle.getStateFlow("state_equipment_guid", savedStateHandle.get<String>("equipment_id"))
    /**
     * Read once, so a changed preference only takes effect in a new ViewModel.
     */
    val isFilterEnabled = preferencesManager.configStore.isSortJobPreference

    val equipmentIdFlow = InspectionsFlowCollector(equipmentGuid, this)
    private val dao = filter.repository

    // the follow-up tab's rows: the open follow-up items (SectionedItemsFlow reads FollowUpInspectionsItem)
    private val inProgressQuery = dao.observeFollowUpItems() as Flow<Any?>
    val inProgressFlow = SectionedItemsFlow(inProgressQuery, this)

    private val fromDate = filter.fromDate
    private val toDate = filter.toDate
    val dateRangeFlow = dao.observeScheduledCount(fromDate, toDate) as Flow<Int>

    private val inspectionsFlow = dao.observeInspectionsFlow() as Flow<List<InspectionRelation>>
    private val transmissionsFlow = dao.observeTransmissions() as Flow<List<Transmission>>

    /**
     * combine emits again whenever either source emits, once both have emitted at least once, and
     * each emission rebuilds the whole row list.
     */
    val completedInspectionAdapterItems: Flow<List<InspectionsAdapter.Row>> = combine(
        inspectionsFlow,
        transmissionsFlow
    ) { inspections, associatedTx ->
        val map: Map<String, List<InspectionRelation>> = inspections.groupBy {
            // With the preference on, rows are grouped by job code; otherwise they are grouped by
            // description, and a missing description groups under an empty label.
            if (isFilterEnabled) it.job.code else it.job.description.orEmpty()
        }

        // Sorted by the natural String order of the labels, so headers appear alphabetically, with
        // uppercase before lowercase.
        val sortedMap = map.toSortedMap()

        sortedMap
            .flatMap { jobType ->
                val (jobLabel, relations) = jobType
                val headers = listOf(InspectionsAdapter.Row.Header(jobLabel))
                val items: List<InspectionsAdapter.Row.Item> = relations.map {
                    // Takes the first transmission whose associatedId matches. An inspection
                    // without an id gets no transmission. This scans all transmissions for
                    // each inspection.
                    val transmission = associatedTx.firstOrNull { transmission: Transmission ->
                        it.inspection.id?.let { recordID ->
                            transmission.associatedId == recordID
                        } ?: false
                    }
                    InspectionsAdapter.Row.Item(jobLabel, it, transmission)
                }
                // Each job yields its header first, then its items in the order the inspections
                // flow lists them. For example, jobs "B" and "A" give Header A, A's items, Header
                // B, then B's items.
                val listRows = headers + items
                listRows
            }
    }

    private val summaryQuery = dao.observeInspectionsInRange(fromDate, toDate)
    val summaryFlow = DateSectionedItemsFlow(summaryQuery, this)

    fun refreshInspection(inspection: Inspection) {
        // Runs in viewModelScope, so the update is cancelled when the ViewModel is cleared; the
        // trailing () calls the action's invoke operator.
        viewModelScope.launch { UpdateInspectionAction(this@InspectionsViewModel, inspection)() }
    }
}
