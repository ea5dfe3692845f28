/*
 * Holds the incident selection screen's state: it merges the incidents recorded in the last 90
 * days, the current user's id, the filter state, whether the recorded incidents worker is running
 * and the mapped module filter into one StateFlow of IncidentSelectionUiState. UI code changes the
 * filter by updating mutableState, for example through JobSelectionToggle, and observes state. The
 * two init blocks run in the order written, so every flow is assigned before SyncWorkScheduler is
 * invoked.
 */
package app.incidents.selection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import com.solbetor.hcssmobile.businessobjects.AccountUser
import app.incident.selection.IncidentSelectionFilterState
import app.incident.selection.IncidentSelectionItem
import app.incident.selection.IncidentSelectionUiState
import app.injection.IncidentFilter
import app.model3.AvailableModule
import app.model3.Employee
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class IncidentSelectionViewModel(
    deps: IncidentSelectionDeps,
    @JvmField val savedStateHandle: WorkManagerImpl
) : ViewModel(){

    /**
     * Each module emitted by the entity DAO is passed through MappedEntityFlow, which emits what
     * IncidentFilter.map holds for its module name.
     */
    val specialFlow = MappedEntityFlow(deps
        .serviceClient
        .observeAllEntities() as Flow<AvailableModule>
    )

    @JvmField
    val hasOfflineAccess = deps
        .preferencesManager
        .configStore
        .isSortJobPreference()

    private val userIdFlow: Flow<Long>
    private val incidentsFlow: Flow<List<IncidentSelectionItem>>
    val mutableState: MutableStateFlow<IncidentSelectionFilterState>
    val state: StateFlow<IncidentSelectionUiState>
    private val hasRunningWorkFlow: HasRunningWorkFlow

    init{
        // Computed once at construction, so the window stays fixed for the view model's life; a
        // view model created on day 100 asks for records since day 10.
        val threeMonthsAgo = OffsetDateTime.now()
            .minusDays(90)
        incidentsFlow = deps
            .remoteSource
            .getRecordsSince(
                threeMonthsAgo
            ) as Flow<List<IncidentSelectionItem>>
        val AccountUser = AccountUser
            .AccountUserFactory
            .fromContext(deps.context)
            .employeeCode
        // Without an employee code the user id flow emits a single -1, the same value UserIdFlow
        // emits when the employee is null.
        userIdFlow = if (AccountUser != null) {
            val accountId = deps
                .preferencesManager
                .configStore
                .getCurrentBusinessUnit(
                    deps.account
                )
            val employeeNumber = AccountUser
            deps
                .repository
                .observeEmployee(
                    accountId = accountId,
                    employeeCode = employeeNumber
                )
                .let{ UserIdFlow(it as Flow<Employee?>) }
        } else {
            // flowOf emits once and completes; combine keeps using that last value for the rest of
            // the merge.
            flowOf(-1L)
        }
        // Work infos of the unique work, read from the work database and deduplicated
        val allWorkFlow: Flow<List<WorkInfo>> = (
            savedStateHandle
                .workDatabase
                .workSpecDao()
                .getWorkStatusPojoFlowForName("recorded_incidents_worker").map { pojos -> pojos.map { it.toWorkInfo() } }
        ).distinctUntilChanged()
        // flowOn runs the database reads upstream on the work task dispatcher, and
        // HasRunningWorkFlow then reduces each list to whether any entry is running.
        hasRunningWorkFlow = allWorkFlow
            .flowOn(savedStateHandle.workTaskExecutor.taskCoroutineDispatcher)
            .let{ HasRunningWorkFlow(it) }

        // Starts from the default filter state; callers such as JobSelectionToggle replace it with
        // copies through update.
        mutableState = MutableStateFlow(IncidentSelectionFilterState())
        // combine emits only after each of the five flows has emitted at least once and then again
        // on any change, so until then state holds the default IncidentSelectionUiState.
        // WhileSubscribed(5_000L) keeps the upstream running for five seconds after the last
        // subscriber leaves, so a brief configuration change does not restart the queries.
        state = combine(
                incidentsFlow,
                userIdFlow,
                mutableState,
                hasRunningWorkFlow,
                specialFlow,
            transform = IncidentUiStateBuilder(
                this, null
            ) as suspend (List<IncidentSelectionItem>, Long, IncidentSelectionFilterState, Boolean, IncidentFilter?) -> IncidentSelectionUiState
        ).stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000L),
            initialValue = IncidentSelectionUiState(),
        )
    }

    // Opening the list syncs the unit's incidents: the incidents' and the safety work are enqueued.
    init { SyncWorkScheduler(this, 0).invoke() }
}
