/*
 * Supplies view models to the ViewModel factory from an AppComponent's services and one
 * SavedStateHandle. Each IndexedProvider field pairs a fixed id with this component.
 * getHiltViewModelMap registers those fields under view model class names. When the factory asks
 * for a class, the matching provider's get branches on its id and builds a fresh instance. Each
 * branch pulls DAOs from the Room database, shared services from the app component's providers
 * and, where needed, this component's single SavedStateHandle, then assembles repositories and the
 * view model.
 */
package app.injection2

import android.accounts.Account
import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.work.WorkManager
import app.clicks.AccountSettings
import app.forms.add.AddFormsViewModel
import com.solbetor.hcssmobile.dialogs.SelectSentJhaDialogViewModel
import com.solbetor.hcssmobile.forms.detail.FormDetailViewModel
import chat.notifications.ChatNotificationHandler
import app.api.ChatApi
import api.CredentialsApi
import app.chat6.ChatClientManager
import app.filemanager.FileManager
import app.filemanager.FileManagerImpl
import auth.AuthStateManager
import com.solbetor.hcssmobile.businessobjects.AccountUser
import com.solbetor.hcssmobile.dashboard.DashboardViewModel
import app.dao.EquipmentDao
import app.employees.EmployeeSource
import app.equipment.EquipmentSource
import app.equipment.dialog.EquipmentDialogViewModel
import app.jobs.JobSource
import app.data.AccountStoreProvider
import app.chat5.ChatActivityRepositoryImpl
import app.chat5.ChatActivityViewModel
import com.google.common.collect.ImmutableMap
import com.solbetor.hcssmobile.incidents.detail.IncidentDetailViewModel
import com.solbetor.hcssmobile.incidents.detail.IncidentFormRepository
import dagger.internal.LazyClassKeyMap
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import androidx.work.impl.WorkManagerImpl
import api.SafetyMobileApi
import app.incidents.selection.IncidentSelectionDeps
import app.incidents.selection.IncidentSelectionViewModel
import app.inspections.ui.EditInspectionViewModel
import app.inspections.ui.EmployeeList
import app.inspections.ui.NavHintState
import app.inspections.ui.NoteAttachmentViewModel
import app.meetingdetail.MeetingDetailViewModel
import app.meetingdetail.MeetingSyncRepository
import app.timecard.sync.SyncParams
import com.solbetor.hcssmobile.diary.DiaryViewModel
import com.solbetor.hcssmobile.forms.selection.FormFilterViewModel
import com.solbetor.hcssmobile.inspections.add.AddNewInspectionViewModel
import com.solbetor.hcssmobile.inspections.selection.InspectionsViewModel
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import employees.EmployeeDialogViewModel
import jobs.JobDialogViewModel
import inspection.add.InspectionDependencies

/**
 * Every view model built through one instance that takes a SavedStateHandle receives this same
 * savedStateHandle. appComponent supplies the database, account, network and manager services used
 * by all branches.
 */
class ViewModelFactoryComponent(
    val appComponent: AppComponent,
    g: ScopedComponent,
    val savedStateHandle: SavedStateHandle
) : UiInterfaceHub() {

    /**
     * The id alone selects the branch in IndexedProvider.get. Ids must stay distinct and must
     * match the key this field is registered under in getHiltViewModelMap.
     */
    val viewModelProvider0: IndexedProvider<ViewModel> = IndexedProvider(appComponent, this, 0)

    val viewModelProvider1: IndexedProvider<ViewModel> = IndexedProvider(appComponent, this, 1)

    val viewModelProvider2: IndexedProvider<ViewModel> = IndexedProvider(appComponent, this, 2)

    val viewModelProvider3: IndexedProvider<ViewModel> = IndexedProvider(appComponent, this, 3)

    val viewModelProvider4: IndexedProvider<ViewModel> = IndexedProvider(appComponent, this, 4)

    val viewModelProvider5: IndexedProvider<ViewModel> = IndexedProvider(appComponent, this, 5)

    val viewModelProvider6: IndexedProvider<ViewModel> = IndexedProvider(appComponent, this, 6)

    val viewModelProvider7: IndexedProvider<ViewModel> = IndexedProvider(appComponent, this, 7)

    val viewModelProvider8: IndexedProvider<ViewModel> = IndexedProvider(appComponent, this, 8)

    val viewModelProvider9: IndexedProvider<ViewModel> = IndexedProvider(appComponent, this, 9)

    val viewModelProvider10: IndexedProvider<ViewModel> = IndexedProvider(appComponent, this, 10)

    val viewModelProvider11: IndexedProvider<ViewModel> = IndexedProvider(appComponent, this, 11)

    val viewModelProvider12: IndexedProvider<ViewModel> = IndexedProvider(appComponent, this, 12)

    val viewModelProvider13: IndexedProvider<ViewModel> = IndexedProvider(appComponent, this, 13)

    val viewModelProvider14: IndexedProvider<ViewModel> = IndexedProvider(appComponent, this, 14)

    val viewModelProvider15: IndexedProvider<ViewModel> = IndexedProvider(appComponent, this, 15)

    val viewModelProvider16: IndexedProvider<ViewModel> = IndexedProvider(appComponent, this, 16)

    val viewModelProvider17: IndexedProvider<ViewModel> = IndexedProvider(appComponent, this, 17)

    val viewModelProvider18: IndexedProvider<ViewModel> = IndexedProvider(appComponent, this, 18)

    val viewModelProvider19: IndexedProvider<ViewModel> = IndexedProvider(appComponent, this, 19)

    val viewModelProvider20: IndexedProvider<ViewModel> = IndexedProvider(appComponent, this, 20)

    val viewModelProvider21: IndexedProvider<ViewModel> = IndexedProvider(appComponent, this, 21)

    val viewModelProvider22: IndexedProvider<ViewModel> = IndexedProvider(appComponent, this, 22)

    val viewModelProvider23: IndexedProvider<ViewModel> = IndexedProvider(appComponent, this, 23)

    val viewModelProvider24: IndexedProvider<ViewModel> = IndexedProvider(appComponent, this, 24)

    val viewModelProvider25: IndexedProvider<ViewModel> = IndexedProvider(appComponent, this, 25)

    val viewModelProvider26: IndexedProvider<ViewModel> = IndexedProvider(appComponent, this, 26)

    /**
     * Adding a view model takes three matching pieces with the same id: a field here, a map entry
     * below and a branch in IndexedProvider.get.
     */
    val viewModelProvider27: IndexedProvider<ViewModel> = IndexedProvider(appComponent, this, 27)

    // Keys are the class names of the view models; they are resolved lazily to classes.
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> {
        // 27 is the number of providers registered below. It only presizes the builder, so a wrong
        // count costs allocation, not correctness.
        // Providers 0, 3, 4, 14, 15, 17, 22, 25 and 26 stay registered but have no branch in
        // IndexedProvider.get, so asking for their keys throws AssertionError; nothing asks for them.
        val builder: ImmutableMap.Builder<String, Provider<ViewModel>> = ImmutableMap.builderWithExpectedSize(27)
        // The key strings must equal the classes' names exactly, because they are turned into
        // Class lookups later by LazyClassKeyMap.
        builder.put("c9.A", viewModelProvider0)
        builder.put("app.forms.add.AddFormsViewModel", viewModelProvider1)
        builder.put("com.solbetor.hcssmobile.inspections.add.AddNewInspectionViewModel", viewModelProvider2)
        builder.put("Oa.h", viewModelProvider3)
        builder.put("c9.T0", viewModelProvider4)
        builder.put("app.chat5.ChatActivityViewModel", viewModelProvider5)
        builder.put("com.solbetor.hcssmobile.dashboard.DashboardViewModel", viewModelProvider6)
        builder.put("com.solbetor.hcssmobile.diary.DiaryViewModel", viewModelProvider7)
        builder.put("app.inspections.ui.NoteAttachmentViewModel", viewModelProvider8)
        builder.put("app.inspections.ui.EditInspectionViewModel", viewModelProvider9)
        builder.put("employees.EmployeeDialogViewModel", viewModelProvider10)
        builder.put("app.equipment.dialog.EquipmentDialogViewModel", viewModelProvider11)
        builder.put("com.solbetor.hcssmobile.forms.detail.FormDetailViewModel", viewModelProvider12)
        builder.put("com.solbetor.hcssmobile.forms.selection.FormFilterViewModel", viewModelProvider13)
        builder.put("Oa.D0", viewModelProvider14)
        builder.put("H9.i", viewModelProvider15)
        builder.put("com.solbetor.hcssmobile.incidents.detail.IncidentDetailViewModel", viewModelProvider16)
        builder.put("K9.f", viewModelProvider17)
        builder.put("app.incidents.selection.IncidentSelectionViewModel", viewModelProvider18)
        builder.put("com.solbetor.hcssmobile.inspections.selection.InspectionsViewModel", viewModelProvider19)
        builder.put("app.clicks.AccountSettings", viewModelProvider20)
        builder.put("jobs.JobDialogViewModel", viewModelProvider21)
        builder.put("c9.Y2", viewModelProvider22)
        builder.put("app.meetingdetail.MeetingDetailViewModel", viewModelProvider23)
        builder.put("com.solbetor.hcssmobile.dialogs.SelectSentJhaDialogViewModel", viewModelProvider24)
        builder.put("Ua.r", viewModelProvider25)
        builder.put("Ua.y", viewModelProvider26)
        // This key pairs with provider 27, whose branch builds that class from the entity DAO.
        builder.put("app.injection.RepositoryViewModel", viewModelProvider27)
        // ImmutableMap.Builder.build throws IllegalArgumentException on a duplicate key, so each
        // class name may appear only once.
        val providers: ImmutableMap<String, Provider<ViewModel>> = builder.build()
        // The wrapper lets callers look up by Class while the map itself stays keyed by name.
        return LazyClassKeyMap.of(providers)
    }

    // No view model here takes assisted arguments.
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = ImmutableMap.of()

    /**
     * DEFAULT_INDEX has the same value as the id of viewModelProvider0.
     */
    object ProviderIds {
        const val DEFAULT_INDEX: Int = 0
    }

    /**
     * A single generic provider class serves every view model. It keeps appComponent for app-wide
     * services and component for the scope's SavedStateHandle. In every field above,
     * component.appComponent and appComponent are the same object.
     */
    class IndexedProvider<T>(
        val appComponent: AppComponent,
        val component: ViewModelFactoryComponent,
        val id: Int
    ) : dagger.internal.Provider<T> {

        /**
         * Builds a new instance on every call and caches nothing. The unchecked cast to T holds
         * only while each id is registered solely as a ViewModel provider. An id without a branch
         * below (0, 3, 4, 14, 15, 17, 22, 25, 26 have none: their view models stand nowhere in the app)
         * throws AssertionError carrying the id.
         */
        override fun get(): T {
            return when (id) {
                // Id 1 passes the Application, the form DAO, the account store and the account
                // straight to the view model. It uses no SavedStateHandle.
                1 -> {
                    val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule)
                    // checkNotNullFromProvides throws if the value is null, so construction stops
                    // before a null reaches the constructor.
                    Preconditions.checkNotNullFromProvides(application)
                    // The database is fetched again on each call; the provider holds no reference
                    // to it between calls.
                    val database = appComponent.getRoomDatabase()
                    AddFormsViewModel(application, database.getFormDao2(), appComponent.accountStoreProvider.get(), appComponent.getAccount()) as T
                }
                // Id 2 wraps a context, the account store, two DAOs and the account in
                // InspectionDependencies before building the view model.
                2 -> {
                    val app: AppComponent = component.appComponent
                    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(app.applicationContextModule)
                    val database = app.getRoomDatabase()
                    // The dependencies are created for this view model only. The handle passed
                    // next is the component-wide one.
                    val repository = InspectionDependencies(context, app.accountStoreProvider.get(), database.inspectionDao(), database.baseDao(), app.getAccount())
                    val handle: SavedStateHandle = component.savedStateHandle
                    AddNewInspectionViewModel(repository, handle) as T
                }
                // Id 5 builds a whole chain on each call: two API instances, a FileManagerImpl, a
                // chat repository and then the view model.
                5 -> {
                    val handle: SavedStateHandle = component.savedStateHandle
                    val app: AppComponent = component.appComponent
                    val chatClientManager: ChatClientManager = app.chatClientManager.get()
                    // networkProvider.get() is called once for each create, so the two APIs come
                    // from separate get calls.
                    val chatApi: ChatApi = app.networkProvider.get().create(ChatApi::class.java)
                    val credentialsApi: CredentialsApi = app.networkProvider.get().create(CredentialsApi::class.java)
                    val accountUser: AccountUser = app.getBusinessAccount()
                    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(app.applicationContextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    val mainDispatcher: MainCoroutineDispatcher = Dispatchers.Main
                    Preconditions.checkNotNullFromProvides(mainDispatcher)
                    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
                    Preconditions.checkNotNullFromProvides(ioDispatcher)
                    // The file manager gets the same accountUser, credentialsApi and IO dispatcher
                    // that the repository below receives, so both use one credentials API
                    // instance.
                    val fileManager: FileManager = FileManagerImpl(context, accountUser, credentialsApi, ioDispatcher)
                    // A fresh ChatActivityRepositoryImpl is built on every call and passed in, so this provider
                    // never shares one between two view models. It gets both the main and the IO
                    // dispatcher.
                    val chatViewModel = ChatActivityRepositoryImpl(
                        chatClientManager, chatApi, credentialsApi, accountUser,
                        fileManager, context, mainDispatcher, ioDispatcher
                    )
                    // The handle goes first and the freshly built repository second.
                    ChatActivityViewModel(handle, chatViewModel) as T
                }
                6 -> {
                    val handle: SavedStateHandle = component.savedStateHandle
                    // The context is checked before AuthStateManager.getInstance receives it.
                    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    val database = appComponent.getRoomDatabase()
                    // Each DAO goes to the constructor parameter of its type, in the constructor's order.
                    DashboardViewModel(
                        handle, context, AuthStateManager.getInstance(context), appComponent.databaseManagerProvider.get(),
                        appComponent.accountStoreProvider.get(), appComponent.account(), appComponent.getBusinessAccount(),
                        appComponent.sendManagerProvider.get(), database.meetingDao(), database.baseDao(), database.diaryDao(),
                        database.sentJhaDao(), database.getFormDao(), database.inspectionDao(), database.maintenanceDao(),
                        database.safetyDao(), database.appDao(), database.observationDao(), database.photoDao(),
                        database.sentJhaDao(), database.syncDao(), database.timeCardDao(),
                        appComponent.networkProvider.get().create(CredentialsApi::class.java), appComponent.chatClientManager.get()
                    ) as T
                }
                // Id 7 takes neither a handle nor a DAO. Data access comes through the database
                // manager provider.
                7 -> {
                    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule)
                    DiaryViewModel(context, appComponent.databaseManagerProvider.get(), appComponent.accountStoreProvider.get()) as T
                }
                // Id 8 takes the Application from appComponent and the database from
                // component.appComponent, which is the same object.
                8 -> {
                    val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule)
                    val handle: SavedStateHandle = component.savedStateHandle
                    val database = component.appComponent.getRoomDatabase()
                    // Only the inspection and photo DAOs go into the repository; the handle goes
                    // to the view model.
                    val repository = EmployeeList(database.inspectionDao(), database.photoDao())
                    NoteAttachmentViewModel(application, handle, repository) as T
                }
                9 -> {
                    val app: AppComponent = component.appComponent
                    val database = app.getRoomDatabase()
                    // The repository is built from two DAOs and the account store; the view model
                    // adds the scope's handle.
                    val repository = NavHintState(database.inspectionDao(), database.baseDao(), app.accountStoreProvider.get())
                    val handle: SavedStateHandle = component.savedStateHandle
                    EditInspectionViewModel(repository, handle) as T
                }
                // Ids 10 and 11 differ only in the source class they wrap. Both feed it the
                // account, the job DAO and the account store, then add the handle.
                10 -> {
                    val app: AppComponent = component.appComponent
                    val account: Account = app.account()
                    // getJobDao is typed as EquipmentDao, and the same call backs the employee,
                    // equipment and job sources.
                    val labourRepository: EquipmentDao = app.getJobDao()
                    val syncEntityLog: AccountStoreProvider = app.accountStoreProvider.get()
                    val source = EmployeeSource(account, labourRepository, syncEntityLog)
                    val handle: SavedStateHandle = component.savedStateHandle
                    EmployeeDialogViewModel(source, handle) as T
                }
                11 -> {
                    val app: AppComponent = component.appComponent
                    val account: Account = app.account()
                    val labourRepository: EquipmentDao = app.getJobDao()
                    val syncEntityLog: AccountStoreProvider = app.accountStoreProvider.get()
                    val source = EquipmentSource(account, labourRepository, syncEntityLog)
                    val handle: SavedStateHandle = component.savedStateHandle
                    EquipmentDialogViewModel(source, handle) as T
                }
                // Id 12 checks the Application for null, then passes it with the handle, the
                // account, the account store and four DAOs.
                12 -> {
                    val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule)
                    Preconditions.checkNotNullFromProvides(application)
                    val handle: SavedStateHandle = component.savedStateHandle
                    val database = appComponent.getRoomDatabase()
                    FormDetailViewModel(
                        application, handle, appComponent.getAccount(), appComponent.accountStoreProvider.get(),
                        database.getFormDao2(), database.syncDao(), database.baseDao(), database.photoDao()
                    ) as T
                }
                // Id 13 needs no context or handle: the account store, the form DAO and the
                // account are enough.
                13 -> {
                    val database = appComponent.getRoomDatabase()
                    FormFilterViewModel(appComponent.accountStoreProvider.get(), database.getFormDao2(), appComponent.getAccount()) as T
                }
                // Id 16 passes the checked context twice, once into IncidentFormRepository and
                // once directly to the view model.
                16 -> {
                    val app: AppComponent = component.appComponent
                    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(app.applicationContextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    val database = app.getRoomDatabase()
                    val repository = IncidentFormRepository(
                        context, app.getAccount(), app.accountStoreProvider.get(), database.getFormDao(), database.getFormDao2(), database.baseDao()
                    )
                    val handle: SavedStateHandle = component.savedStateHandle
                    // The send manager comes from the app component's provider when this view
                    // model is created.
                    IncidentDetailViewModel(context, repository, handle, app.sendManagerProvider.get()) as T
                }
                // Id 18 gives the repository two form-related DAOs, the sync DAO, the account
                // store and the account, then pairs it with the process-wide WorkManager.
                18 -> {
                    val app: AppComponent = component.appComponent
                    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(app.applicationContextModule)
                    val database = app.getRoomDatabase()
                    val repository = IncidentSelectionDeps(
                        context, database.baseDao(), database.getFormDao(), database.syncDao(), app.accountStoreProvider.get(), app.getAccount()
                    )
                    // WorkManagerImpl.getInstance returns the process-wide instance. It throws
                    // IllegalStateException if WorkManager has not been initialized.
                    val workManager: WorkManagerImpl = WorkManagerImpl.getInstance(context)
                    // The WorkManager lookup runs on every request, so an uninitialized
                    // WorkManager makes every request for this view model throw.
                    IncidentSelectionViewModel(repository, workManager) as T
                }
                // Id 19 builds a SyncParams filter from the context, the account, the account
                // store and three DAOs. It passes that filter with a separate account, the account
                // store and the handle to InspectionsViewModel.
                19 -> {
                    val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule)
                    val app: AppComponent = component.appComponent
                    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(app.applicationContextModule)
                    val account: Account = app.getAccount()
                    val database = app.getRoomDatabase()
                    // The filter holds its own copy of the account reference taken above.
                    val filter = SyncParams(
                        context, account, app.accountStoreProvider.get(), database.inspectionDao(), database.syncDao(), database.baseDao()
                    )
                    // Fetched again from the same component for the view model. The filter gets
                    // its own account lookup above.
                    val selectionAccount: Account = appComponent.getAccount()
                    val handle: SavedStateHandle = component.savedStateHandle
                    InspectionsViewModel(
                        application, appComponent.accountStoreProvider.get(), filter, selectionAccount, handle
                    ) as T
                }
                // Id 20 builds AccountSettings from the account, three DAOs and the account store.
                // It needs no handle.
                20 -> {
                    val database = appComponent.getRoomDatabase()
                    AccountSettings(appComponent.getAccount(), database.sentJhaDao(), appComponent.accountStoreProvider.get(), database.syncDao(), database.appDao()) as T
                }
                // Id 21 follows the same source pattern as 10 and 11 but adds a second account
                // store argument to the view model.
                21 -> {
                    val app: AppComponent = component.appComponent
                    val account: Account = app.account()
                    val labourRepository: EquipmentDao = app.getJobDao()
                    val syncEntityLog: AccountStoreProvider = app.accountStoreProvider.get()
                    val source = JobSource(account, labourRepository, syncEntityLog)
                    // accountStoreProvider.get() is called again here. Whether this returns the
                    // instance given to JobSource depends on how that provider is scoped.
                    val viewModelSyncEntityLog: AccountStoreProvider = appComponent.accountStoreProvider.get()
                    val handle: SavedStateHandle = component.savedStateHandle
                    JobDialogViewModel(source, viewModelSyncEntityLog, handle) as T
                }
                // Id 23 passes only the config store from the account store, along with a
                // SafetyMobileApi instance and the dispatcher holder.
                23 -> {
                    val app: AppComponent = component.appComponent
                    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(app.applicationContextModule)
                    val database = app.getRoomDatabase()
                    val repository = MeetingSyncRepository(
                        context, database.appDao(), database.syncDao(), database.sentJhaDao(), app.accountStoreProvider.get().getConfigStore(),
                        app.networkProvider.get().create(SafetyMobileApi::class.java), app.dispatcherHolderProvider.get()
                    )
                    // The handle is taken after the repository is built. Neither one depends on
                    // the other.
                    val handle: SavedStateHandle = component.savedStateHandle
                    MeetingDetailViewModel(repository, handle) as T
                }
                // Id 24 reads the handle straight from component, with three DAOs from the
                // database.
                24 -> {
                    val database = appComponent.getRoomDatabase()
                    SelectSentJhaDialogViewModel(database.sentJhaDao(), database.syncDao(), database.appDao(), component.savedStateHandle) as T
                }
                // Id 27 wraps entityDao in a ServiceHolder. It takes no context, account or
                // handle.
                27 -> app.injection.RepositoryViewModel(app.injection.ServiceHolder(appComponent.entityDao())) as T
                else -> throw AssertionError(id)
            }
        }
    }
}
