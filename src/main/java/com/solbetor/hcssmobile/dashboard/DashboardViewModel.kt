/*
 * Backs the dashboard screen. On construction it reads the current job, business unit and date
 * from the account's config store, looks up the employee and project entities, and starts watching
 * pending transmissions and unsynced time cards. loadModules reconciles the saved module list with
 * what the equipment DAO reports, fills one DashboardModuleData per module with counts from the
 * matching DAO, and posts the list to moduleState. The warnings mediator mirrors the pending
 * transactions, and sendAll hands a snapshot of them to the send manager. For a profile photo,
 * callers run createTempUri, then onPictureTaken or onPhotoPicked, then createImageFile and
 * saveProfilePhoto.
 */
package com.solbetor.hcssmobile.dashboard

import android.accounts.Account
import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import auth.AuthStateManager
import app.chat6.ChatClientManager
import com.google.gson.Gson
import com.solbetor.hcssmobile.businessobjects.AccountUser
import com.solbetor.hcssmobile.room.MobileRoomDatabase
import api.CredentialsApi
import java.time.Instant
import java.time.LocalDate
import java.io.File
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.dashboard.uploadProfilePhoto
import app.filemanager.ImageFiles
import app.filemanager.addSources
import app.data.DatabaseManager
import app.data.AccountStoreProvider
import app.model3.BusinessUnit
import app.model3.CodedEntity
import modules.DashboardModule
import app.dao.AppDao
import app.dao.ConfigDao
import app.dao.CyroLiaDao
import app.dao.EntityDao
import app.dao.EntityDao2
import app.dao.EquipmentDao
import app.dao.FormDao
import app.dao.InspectionsDao
import app.dao.JobDao
import app.dao.ObservationDao
import app.dao.SafetyDao
import app.dao.SyncDao
import dao.DiaryDao
import account.SendManager
import app.timecard.TimeCard
import app.timecard.TimeCard2
import app.timecard.TimeCardEntryMap
import ixnotia.loader.LoaderHelper
import app.timecard.data.TimeCardResultBuilder
import transaction.SendableTransaction

/**
 * Several parameters share a type (taskRepository and meetingRepository are both SafetyDao), and
 * loadModules decides which module reads which one.
 */
class DashboardViewModel(
    private val savedStateHandle: SavedStateHandle,
    val appContext: Context,
    private val authStore: AuthStateManager,
    databaseManager: DatabaseManager,
    val preferencesManager: AccountStoreProvider,
    val account: Account,
    val businessData: AccountUser,
    val sendManager: SendManager,
    configDao: ConfigDao,
    private val hdmRepository: EquipmentDao,
    private val timeCardRepository: DiaryDao,
    private val taskRepository: SafetyDao,
    val warningRepository: FormDao,
    private val inspectionRepository: InspectionsDao,
    private val photoRepository: ObservationDao,
    private val diaryRepository: JobDao,
    private val materialRepository: AppDao,
    private val incidentRepository: EntityDao2,
    private val skillsRepository: SyncDao,
    private val meetingRepository: SafetyDao,
    val repository: EntityDao,
    private val jobAnalysisRepository: CyroLiaDao,
    val credentialsApi: CredentialsApi,
    val chatClientManager: ChatClientManager
) : ViewModel() {

    /**
     * Read once from the saved state, and null when the key was never set, so callers must treat
     * null as not flagged.
     */
    val invalidEmployeeCode = savedStateHandle.get<Boolean>("invalid_employee_code")
    val noBusinessUnit = savedStateHandle.get<Boolean>("no_business_unit")

    /**
     * employeeData and projectData are set once in init from the config store's ids. loadModules
     * uses employeeData to decide whether any counts are loaded and projectData for the project
     * id.
     */
    val employeeData = MutableLiveData<CodedEntity>()
    val projectData = MutableLiveData<BusinessUnit>()
    val date = MutableLiveData<LocalDate>()
    /**
     * Posted by loadModules, and empty when there is an employee but no date.
     */
    val moduleState = MutableLiveData<List<DashboardModuleData>>()
    val timeCards = MutableLiveData<List<TimeCard>>()

    /**
     * Mirrors sendableTransactions. timeCards is also a source, so each new time card list copies
     * the pending transactions again.
     */
    val warnings = MediatorLiveData<List<SendableTransaction>>()
    /**
     * Read once when the view model is built, so later preference changes are not seen here.
     */
    val hasOfflineSync = preferencesManager.getConfigStore().isSortJobPreference()

    /**
     * Both maps are replaced on each updateTimeCardsWithWarnings run and are keyed by time card
     * id. Their values are the linked diary ids and JHA ids from jobAnalysisRepository.
     */
    var timeCardTasks: Map<Long, List<Long>> = emptyMap()
    var timeCardWarnings: Map<Long, List<Long>> = emptyMap()

    val isRefreshing = MutableLiveData(false)

    /**
     * Each non-null client state maps to flowOf(0), so this flow holds 0. The upstream stays
     * collected for 5 seconds after the last subscriber leaves.
     */
    val unreadModuleFlow: StateFlow<Int> = chatClientManager.clientState
        .filterNotNull()
        .flatMapLatest {
            flowOf(0)
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            0
        )

    /**
     * Holds null until user emits its first value.
     */
    val user = chatClientManager.user.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        null
    )

    /**
     * Starts at the construction time in epoch milliseconds.
     */
    val game_DashboardModifiedFlow = MutableStateFlow(System.currentTimeMillis())

    /**
     * Null until the coroutine launched in init sets it to the current epoch milliseconds;
     * dashboardDate exposes it read-only.
     */
    private val dashboardDateFlow = MutableStateFlow<Long?>(null)
    val dashboardDate: StateFlow<Long?> = dashboardDateFlow.asStateFlow()
    private val dashboardProjectFlow = MutableStateFlow<Long?>(null)
    val dashboardProject: StateFlow<Long?> = dashboardProjectFlow.asStateFlow()

    val database: MobileRoomDatabase
    val sendableTransactions: LiveData<List<SendableTransaction>>
    val warningCount: LiveData<Int>

    /**
     * Order matters here. database must be assigned before updateTimeCardsWithWarnings, whose
     * coroutine reads it, and projectData must be set before sendableTransactions, which is
     * filtered by its id.
     */
    init {
        val employeeId = preferencesManager.getConfigStore().getCurrentJob(account)
        val projectId = preferencesManager.getConfigStore().getCurrentBusinessUnit(account)
        database = databaseManager.getDatabase(account)
        // May be null, in which case loadModules posts an empty module list.
        date.value = preferencesManager.getConfigStore().getCurrentDate()
        employeeData.value = repository.findEntityById(employeeId)
        projectData.value = repository.findEntityDetailById(projectId)
        // With no project, the query runs with id -1.
        sendableTransactions = configDao.observePendingTransmissions(projectData.value?.id ?: -1L)
        updateTimeCardsWithWarnings()
        // The callback ignores the time cards' value and always copies the current pending
        // transactions.
        warnings.addSources(sendableTransactions, timeCards) {
            warnings.value = sendableTransactions.value
        }
        // Follows warnings, so it counts the pending transactions.
        warningCount = warnings.map { it.size }
        chatClientManager.startConnection(viewModelScope)

        viewModelScope.launch {
            dashboardDateFlow.value = System.currentTimeMillis()
        }
    }

    /**
     * Runs in viewModelScope and relies on the employee, project and date that init sets.
     */
    fun loadModules() {
        viewModelScope.launch {
            // Keep the saved module list in step with the modules enabled for the HDM.
            val hdmModules = hdmRepository.getAvailableModules()
            val enabledModules = DashboardModule.entries.filter { it.enabled }
            val modules = preferencesManager.getConfigStore().getModuleList() ?: LinkedHashSet()
            // Only enabled modules are added or removed. If DIARY is enabled and the equipment DAO
            // lists its hdmName, it is added; if not, it is dropped. A disabled module already in
            // the saved list stays.
            for (module in enabledModules) {
                if (hdmModules.contains(module.hdmName)) {
                    modules.add(module)
                } else {
                    modules.remove(module)
                }
            }
            // Overwrites the previous list under pref_module_list as JSON, and apply writes
            // asynchronously.
            val moduleJson = Gson().toJson(modules)
            preferencesManager.getConfigStore().prefs.edit().putString("pref_module_list", moduleJson).apply()

            val employee = employeeData.value
            // Without an employee, each module gets a DashboardModuleData with every count at 0.
            val moduleList = if (employee != null) {
                // An employee without a project throws here.
                val project = projectData.value!!
                val selectedDate = date.value
                // A missing date yields an empty module list, even though the module list was
                // still saved above.
                if (selectedDate == null) {
                    emptyList()
                } else {
                    val dateText = selectedDate.toString()
                    modules.map {
                        val module = it!!
                        val moduleData = DashboardModuleData(module)
                        val employeeId = employee.id
                        val projectId = project.id
                        when (module) {
                            DashboardModule.DIARY -> {
                                // count covers all of the employee's entries, and missingInfo
                                // covers those on the selected date.
                                moduleData.count = timeCardRepository.count(employeeId)
                                moduleData.missingInfo = timeCardRepository.getAllByParent(employeeId, dateText).size
                            }
                            DashboardModule.PHOTO -> {
                                moduleData.count = skillsRepository.findByJob(employeeId).size
                                moduleData.missingInfo = skillsRepository.findByNameFor(employeeId, dateText).size
                            }
                            DashboardModule.TIME_CARD, DashboardModule.IXNOTIA -> {
                                // projectId must not be null for this module, because the !!
                                // throws. status counts rejected cards from 14 days before today's
                                // real date, not before the selected date.
                                moduleData.count = jobAnalysisRepository.findUnsyncedTimeCards(projectId!!).size
                                moduleData.status = jobAnalysisRepository.getRejectedTimeCards(
                                    projectId,
                                    LocalDate.now().minusDays(14).toString()
                                ).size
                                // With showAllEmployees, missingInfo counts every synced card of
                                // the project on the date; otherwise it counts only this
                                // employee's cards.
                                if (preferencesManager.getHeavyJobStore().showAllEmployees()) {
                                    moduleData.missingInfo = jobAnalysisRepository.getSyncedTimeCards(projectId, dateText).size
                                } else {
                                    moduleData.missingInfo = jobAnalysisRepository.getTimeCardsForJob(
                                        projectId,
                                        employeeId,
                                        dateText
                                    ).size
                                }
                            }
                            DashboardModule.JOB_ANALYSIS -> {
                                moduleData.count = diaryRepository.findAll().size
                                moduleData.missingInfo = diaryRepository.findByGuid(dateText).size
                            }
                            DashboardModule.INSPECTIONS, DashboardModule.MAINTENANCE_REQUEST, DashboardModule.JHA_JSA_AHA -> Unit
                            DashboardModule.MATERIAL -> {
                                // All three values come from the material DAO for the project, and
                                // the date applies only to lateCount and missingInfo.
                                moduleData.lateCount = materialRepository.countEntries(projectId!!, dateText)
                                moduleData.count = materialRepository.getAllForJob(projectId).size
                                moduleData.missingInfo = materialRepository.getListForJobAndType(projectId, dateText).size
                            }
                            DashboardModule.MEETINGS -> {
                                // Both windowed counts run from 14 days before to 7 days after the
                                // selected date, while count covers all inspections.
                                moduleData.lateCount = inspectionRepository.countUnsentScheduled(
                                    selectedDate.minusDays(14),
                                    selectedDate.plusDays(7)
                                )
                                moduleData.count = inspectionRepository.countInspections()
                                moduleData.missingInfo = inspectionRepository.countReadyInspections(
                                    selectedDate.minusDays(14),
                                    selectedDate.plusDays(7)
                                )
                            }
                            DashboardModule.NEAR_MISS, DashboardModule.INCIDENTS, DashboardModule.INCIDENTS_LIMITED -> {
                                // A separate coroutine fills these counts. The map returns
                                // moduleData at once with counts of 0, and it does not wait for
                                // that coroutine before moduleState is posted.
                                viewModelScope.launch {
                                    ModuleCountCoroutine(this@DashboardViewModel, employeeId, dateText, moduleData).invokeSuspend()
                                }
                            }
                            DashboardModule.SKILLS -> {
                                moduleData.count = taskRepository.getRangeByIds(employeeId, projectId!!).size
                                moduleData.missingInfo = taskRepository.countExpiredEmployeeSkills(projectId, employeeId, dateText)
                            }
                            DashboardModule.OBSERVATIONS -> {
                                moduleData.count = photoRepository.findListByParentId(projectId!!).size
                                // A sent entry counts when its sync time, taken in the device's
                                // default time zone, falls on the selected date.
                                for (observation in photoRepository.findAllByJobId(projectId)) {
                                    if (Instant.ofEpochMilli(observation.syncTimeStamp)
                                            .atZone(ZoneId.systemDefault()).toLocalDate() == selectedDate
                                    ) {
                                        moduleData.missingInfo++
                                    }
                                }
                            }
                            DashboardModule.FILL_IN_FORMS -> {
                                // count is keyed by the employee id, while dateCount is keyed by
                                // the date text alone.
                                val count = meetingRepository.getAllByInspection(employeeId).size
                                val dateCount = meetingRepository.findByName(dateText).size
                                moduleData.count = count
                                moduleData.missingInfo = dateCount
                            }
                            DashboardModule.INCIDENTS_STANDARD -> {
                                moduleData.count = incidentRepository.getAll().size
                                for (incident in incidentRepository.getAllList()) {
                                    // This uses the same day rule as observations. Because
                                    // lastSyncDate is converted in the device time zone, an entry
                                    // synced shortly after midnight UTC counts toward the previous
                                    // date on a device west of UTC.
                                    if (Instant.ofEpochMilli(incident.lastSyncDate)
                                            .atZone(ZoneId.systemDefault()).toLocalDate() == selectedDate
                                    ) {
                                        moduleData.missingInfo++
                                    }
                                }
                            }
                        }
                        moduleData
                    }
                }
            } else {
                modules.map { DashboardModuleData(it!!) }
            }
            // Replaces the whole list, and observers receive it on the main thread.
            moduleState.postValue(moduleList)
        }
    }

    /**
     * The number of transactions the last sendAll queued; null before the first. The send-all
     * dialog shows it right after starting sendAll.
     */
    val sendAllError = MutableLiveData<Int>()

    /**
     * Hands every pending transaction to the send manager, which marks each sent and enqueues the
     * sync of its type. The count is set before the database work moves off the main thread.
     */
    suspend fun sendAll() {
        // Takes a snapshot of warnings, which mirror the pending transactions. Before the first
        // value, this gives an empty list and a count of 0.
        val transactions = warnings.value ?: emptyList()
        // Setting LiveData.value requires the main thread, so sendAll must be called from there;
        // only the send itself runs on IO.
        sendAllError.value = transactions.size
        withContext(Dispatchers.IO) {
            sendManager.processTransactions(transactions.map {
                // Each pending transaction maps field by field onto a SendManager.Transaction.
                SendManager.Transaction(it.associatedId, it.transactionTypeEnum, it.formattedDate, it.jobId)
            })
        }
    }

    /**
     * Each run replaces timeCards, timeCardTasks and timeCardWarnings.
     */
    fun updateTimeCardsWithWarnings() {
        viewModelScope.launch {
            // With no project, the lookup runs with id -1.
            val projectId = projectData.value?.id ?: -1L
            val context = appContext
            val roomDatabase = database

            // Build the time cards of the current project from their stored records.
            val timeCardList = ArrayList<TimeCard>()
            val records = roomDatabase.timeCardDao().findUnsyncedTimeCards(projectId)
            val contentResolver = context.contentResolver
            val retriever = LoaderHelper(context, contentResolver)
            val builder = TimeCardResultBuilder(context)
            for (entity in records) {
                // Records that fromRecord cannot turn into a TimeCard2 are skipped.
                val record = TimeCard2.fromRecord(entity) ?: continue
                val id = record.timeCardId()
                // Every part of a card is loaded separately per record id or date, so this loader
                // work grows with the number of unsynced cards.
                val employeeEntries = ArrayList(retriever.loadEmployeeTimes(id))
                val equipmentEntries = retriever.loadTimeCardEmployees(id)
                val costCodes = retriever.loadLineItems(id)
                val employees = retriever.loadQuantities(employeeEntries)
                val employeeDayEntries = retriever.loadTimeEntries(employeeEntries, record.localDate)
                val employeeWeekEntries = retriever.loadJhas(employeeEntries, record.localDate)
                val employeeDateEntries = retriever.loadMaterialRecords(record.localDate.toString(), employeeEntries)
                val notes = retriever.loadMaterialCostCodes(id)
                val equipment = retriever.loadEmployeeEntries(equipmentEntries)
                val equipmentHours = retriever.loadCardsForEmployees(record.localDate, record.foremanCode(), equipment)
                val isSigned = retriever.isFullyMatched(record.timeCardId(), record.localDate, record.foremanCode(), equipment)
                val equipmentDetails = retriever.loadResources(equipmentEntries)
                timeCardList.add(
                    builder.buildTimeCardDetails(
                        TimeCardEntryMap(
                            record,
                            employeeEntries,
                            equipmentEntries,
                            costCodes,
                            employees,
                            employeeDayEntries,
                            employeeWeekEntries,
                            employeeDateEntries,
                            notes,
                            equipment,
                            equipmentHours,
                            isSigned,
                            equipmentDetails
                        )
                    )
                )
            }

            val timeCardIds = timeCardList.map { it.getHeader().entity.timeCardId() }
            // The ids list is copied into an ArrayList for the first call only.
            timeCardTasks = jobAnalysisRepository.getDiaryIdsForTimeCardIds(ArrayList(timeCardIds))
            timeCardWarnings = jobAnalysisRepository.getJhaIdsForTimeCardIds(timeCardIds)
            // A card stays only if it has a linked diary id or JHA id. A card with no entry in
            // either map is removed here. A card with diary ids but empty flags survives this step
            // and is then dropped by the filter below.
            timeCardList.removeIf { timeCard ->
                val recordId = timeCard.getHeader().entity.timeCardId()
                timeCardTasks[recordId].isNullOrEmpty() && timeCardWarnings[recordId].isNullOrEmpty()
            }
            // Only time cards with validation errors are shown.
            timeCards.value = timeCardList.filter { it.flags.isNotEmpty() }
        }
    }

    /** Profile photos picked from the gallery; null until one is picked. */
    val photoFlow = MutableStateFlow<Uri?>(null)

    /** Profile photos taken with the camera; null until one is taken. */
    val cameraFlow = MutableStateFlow<Uri?>(null)

    /**
     * A null URI clears the picked photo.
     */
    fun onPhotoPicked(uri: Uri?) {
        photoFlow.value = uri
    }

    /** The camera wrote its picture to the URI createTempUri kept in the saved state. */
    fun onPictureTaken(isSuccess: Boolean) {
        // On failure, cameraFlow keeps its previous value. On success, it gets the URI that
        // createTempUri saved, or null if none was saved.
        if (isSuccess) {
            cameraFlow.value = savedStateHandle.get<Uri>("state_camera_image_uri")
        }
    }

    /** A new image file for the camera; its URI is kept in the saved state until the shot returns. */
    suspend fun createTempUri(): Uri? = withContext(Dispatchers.IO) {
        // The saved state keeps the URI across process recreation. If createImageUri returns null,
        // nothing is stored and any earlier URI stays.
        ImageFiles.createImageUri(appContext)?.also { savedStateHandle["state_camera_image_uri"] = it }
    }

    /** A picked photo is copied into the app's files; a camera shot already is one of them. */
    suspend fun createImageFile(picked: Boolean, uri: Uri): File? = withContext(Dispatchers.IO) {
        if (picked) ImageFiles.copyUriToFile(appContext, uri) else ImageFiles.getFileFromUri(appContext, uri, null)
    }

    fun saveProfilePhoto(file: File) {
        // Runs on IO and is not awaited, so no result or failure reaches this view model.
        viewModelScope.launch(Dispatchers.IO) {
            uploadProfilePhoto(file)
        }
    }

    /**
     * The meaning of each count depends on the module. loadModules fills them per module, and any
     * field a module does not set stays 0. Equality and hash go by module only, so two instances
     * with different counts compare equal.
     */
    class DashboardModuleData(val module: DashboardModule) {
        var count: Int = 0
        var missingInfo: Int = 0
        var status: Int = 0
        var lateCount: Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DashboardModuleData) return false

            return module == other.module
        }

        override fun hashCode(): Int = module.hashCode()

        override fun toString(): String = "DashboardModuleData(module=$module)"
    }
}
