/*
 * Holds the app's application-wide dependency graph and hands its objects to the rest of the app.
 * The constructor only wraps numbered ProviderFactory instances; ProviderFactory.get switches on
 * the id to build each object and calls back into the component for the context, the Network and
 * other bindings. Ids 0 to 29 are cached for the component's life with DoubleCheck, ids 100 to 119
 * (the worker factories) with SingleCheck, and id 12 is left uncached. Per-account objects (the
 * Room database, its DAOs, the account, the user profile) are not cached; they are read again on
 * each call, so they follow whichever account is signed in at that moment. Callers reach all this
 * in three ways: through the accessor methods, through the inject methods that copy bindings into
 * fields, and through workerFactories, which WorkManager uses to build workers.
 */
package app.injection2;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.Context;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.work.ListenableWorker;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.solbetor.hcssmobile.HCSSMobileApp;
import com.solbetor.hcssmobile.LauncherActivity;
import com.solbetor.hcssmobile.room.MobileRoomDatabase;
import com.solbetor.hcssmobile.utility.NotificationsManager;

import org.greenrobot.eventbus.EventBus;

import app.diary.contract.DiaryPaths;
import app.diary.contract.DiaryProjection;
import app.provider.ColumnDefinitions;
import app.provider.ColumnMapper;
import app.provider.UriRouter;
import app.timecard.data.ContentResolverHolder;
import com.solbetor.hcssmobile.inspections.provider.InspectionsUriType;
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaUriPath;
import kotlinx.coroutines.CoroutineDispatcher;
import routing.MaterialUri;
import routing.MaterialProjection;
import routing.ColumnName;
import com.solbetor.hcssmobile.core.CoreRoute;
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaColumn;
import com.solbetor.hcssmobile.inspections.provider.AttendanceCodeJobDetailBase;
import api.BackupsApi;
import app.timecard3.TimeCardSynchronizer;
import com.solbetor.hcssmobile.core.CostCodeSyncer;
import diary.DiarySyncManager;
import api.DiaryApi;
import api.EventsApi;
import api.FieldIdentityApi;
import api.FilesApi;
import api.FormsApi;
import api.HeavyJobApi;
import api.MaterialApi;
import api.MeetingsApi;
import api.SafetyApi;
import api.CameraHelper;
import api.SafetyMobileApi;
import api.ScheduleApi;
import api.TimeCardApi;
import api.UserApi;
import api.UnifiedDataApi;
import inspection.api.InspectionChangeApi;
import app.auth.AuthHeaderInterceptor;
import app.auth.TokenAuthenticator;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solbetor.hcssmobile.businessobjects.AutoValueGsonTypeAdaptorFactory;
import network.Network;
import kotlinx.coroutines.Dispatchers;
import okhttp3.OkHttpClient;
import time.Clock;

import java.util.Map;
import java.util.Set;

import account.AccountUtils;
import account.SendManager;
import upload.MeetingUploader;
import app.coroutines.DispatcherHolder;
import app.dao.ConfigDao;
import app.dao.CyroLiaDao;
import app.dao.InspectionsDao;
import di.AppEntryPoints;
import app.dao.SafetyDao;
import app.dao.SyncDao;
import app.dao.EntityDao;
import app.dao.EquipmentDao;
import app.dao.AppDao;
import app.api.ChatApi;
import api.CredentialsApi;
import api.FormsApiV1;
import app.chat6.ChatClientManager;
import app.chat6.ChatClientManagerImpl;
import app.model3.Employee;
import app.remoteconfig.RemoteConfigLoader;
import app.service.RequestApi;
import credentials.CredentialService;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import hcss.service.api.HcssRequestApi;
import app.data.AccountStoreProvider;
import app.data.DatabaseManager;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import app.analysis.AccountListLoader;
import app.cyrolia.importer.TimeCardImporter;
import app.data.CursorLoaders;
import app.data.DatabaseHelper;
import app.listeners3.TimeCardSyncTask;
import com.solbetor.hcssmobile.BackupActivity;
import com.solbetor.hcssmobile.analysis.CostCodeAnalysisFragment;
import com.solbetor.hcssmobile.analysis.FilterSelectionDialogFragment;
import com.solbetor.hcssmobile.analysis.JobAnalysisDetailsFragment;
import com.solbetor.hcssmobile.analysis.JobSelectionFragment;
import com.solbetor.hcssmobile.businessobjects.AccountUser;
import com.solbetor.hcssmobile.dialogs.JobSelectionDialog;
import com.solbetor.hcssmobile.dialogs.NoteIndexDialog;
import com.solbetor.hcssmobile.forms.detail.AppDaoHolder;
import com.solbetor.hcssmobile.fragments.EmployeePicker;
import com.solbetor.hcssmobile.fragments.PhotosFragment;
import com.solbetor.hcssmobile.history.HistoryBottomSheetDialogFragment;
import com.solbetor.hcssmobile.ixnotia.CopyScheduleDialog;
import com.solbetor.hcssmobile.ixnotia.CopyTimeCardDialog;
import com.solbetor.hcssmobile.ixnotia.CostTypesDialog;
import com.solbetor.hcssmobile.ixnotia.CyroLiaFragment;
import com.solbetor.hcssmobile.ixnotia.CyroLiaReport;
import com.solbetor.hcssmobile.ixnotia.CyroLiaSignatureFragment;
import com.solbetor.hcssmobile.ixnotia.EditEmployeeDialog;
import com.solbetor.hcssmobile.ixnotia.EditEquipmentDialog;
import com.solbetor.hcssmobile.ixnotia.EmployeeHourDialog;
import com.solbetor.hcssmobile.ixnotia.ForemanCodeDialog;
import com.solbetor.hcssmobile.ixnotia.HoursReportFragment;
import com.solbetor.hcssmobile.ixnotia.QuantityActivity;
import com.solbetor.hcssmobile.ixnotia.QuantityFragment;
import com.solbetor.hcssmobile.ixnotia.RemoveResourcesDialog;
import com.solbetor.hcssmobile.ixnotia.ScheduleFragment;
import com.solbetor.hcssmobile.ixnotia.SignCyroLiaDialogFragment;
import com.solbetor.hcssmobile.ixnotia.SignTMDialogFragment;
import com.solbetor.hcssmobile.ixnotia.TagDialog;
import com.solbetor.hcssmobile.ixnotia.TimeCardGridFragment;
import com.solbetor.hcssmobile.ixnotia.TimeCardOnboardingFragment;
import com.solbetor.hcssmobile.ixnotia.service.DispatcherResourceService;
import com.solbetor.hcssmobile.ixnotia.service.EmployeeAppTruckingService;
import com.solbetor.hcssmobile.ixnotia.service.GpsMeterService;
import com.solbetor.hcssmobile.ixnotia.templates.SaveTemplateDialog;
import com.solbetor.hcssmobile.ixnotia.templates.TemplateViewHolder;
import com.solbetor.hcssmobile.ixnotia.templates.UseTemplateDialog;
import com.solbetor.hcssmobile.ixnotia.view.CyroLiaRecyclerView;
import com.solbetor.hcssmobile.ixnotia.view.QuantityRecyclerView;
import com.solbetor.hcssmobile.ixnotia.view.ResourceRecyclerView;
import com.solbetor.hcssmobile.maintenance.MaintenanceDetailActivity;
import com.solbetor.hcssmobile.maintenance.MaintenanceSelectionActivity;
import com.solbetor.hcssmobile.material.AddMaterialDialog;
import com.solbetor.hcssmobile.material.MaterialActivity;
import com.solbetor.hcssmobile.material.MaterialDetailFragment;
import com.solbetor.hcssmobile.material.MaterialPagerFragment;
import com.solbetor.hcssmobile.material.MaterialSelectionFragment;
import com.solbetor.hcssmobile.meetings.MeetingEmployeeDialog;
import com.solbetor.hcssmobile.meetings.MeetingSignatureDialog;
import com.solbetor.hcssmobile.meetings.MeetingTopicDialog;
import com.solbetor.hcssmobile.observation.ForemanPickerDialog;
import com.solbetor.hcssmobile.photo.PhotoActivity;
import com.solbetor.hcssmobile.photo.PhotoSelectionFragment;
import com.solbetor.hcssmobile.photo.PhotoSwipeFragment;
import com.solbetor.hcssmobile.safety.jha.BasicJhaFragment;
import com.solbetor.hcssmobile.safety.jha.CreateJha;
import com.solbetor.hcssmobile.safety.jha.CreateJhaFromDataActivity;
import com.solbetor.hcssmobile.safety.jha.HazardsJhaFragment;
import com.solbetor.hcssmobile.safety.jha.HoldMeetingDialogFragment;
import com.solbetor.hcssmobile.safety.jha.InProgressJHAListTab;
import com.solbetor.hcssmobile.safety.jha.PpeJhaFragment;
import com.solbetor.hcssmobile.safety.jha.SendJhaDialogFragment;
import com.solbetor.hcssmobile.safety.jha.SentJHAListTab;
import com.solbetor.hcssmobile.safety.jha.SignatureJhaFragment;
import com.solbetor.hcssmobile.service.refreshservices.BackgroundRefreshService;
import com.solbetor.hcssmobile.settings.SettingsFragment;
import com.solbetor.hcssmobile.utility.SwipeRefreshActivity;
import com.solbetor.hcssmobile.views.DateView;
import meetingpdf.MeetingPdfViewModel;
import photo.detail.PhotoDetailViewHolder;

/**
 * The application's singleton component: it holds the application-wide bindings, creates the
 * activity-retained and service components, builds every worker through the assisted worker
 * factories, and fills the fields of the classes injected through app.di.AppComponent.
 */
public final class AppComponent extends ProviderBase implements AppEntryPoints.InspectionsEntryPoint,
        MeetingUploader.UploaderEntryPoint {

    /**
     * Source of the application Context; context() goes through this module on every call instead
     * of keeping its own copy.
     */
    public final ApplicationContextModule applicationContextModule;

    /**
     * The Provider fields below each hold a DoubleCheck wrapper set in the constructor. The first
     * get() builds the object through ProviderFactory, and every later get() returns that same
     * instance.
     */
    public final Provider<EventBus> eventBusProvider;
    public final Provider<AccountStoreProvider> accountStoreProvider;
    public final Provider<NotificationsManager> notificationsManagerProvider;
    public final Provider<DatabaseManager> databaseManagerProvider;
    public final Provider<Clock> clockProvider;
    public final Provider<Network> networkProvider;
    /**
     * Holds the value of the static dispatch.Hub.dispatcherHolder field (id 11), read once and
     * then cached.
     */
    public final Provider<DispatcherHolder> dispatcherHolderProvider;
    // Not cached: each SendManager is made for the account signed in when it is asked for.
    public final Provider<SendManager> sendManagerProvider;

    // The backend's services, each created once over the network's Retrofit.
    public final Provider<EventsApi> eventsApiProvider;
    /**
     * The FilesApi service. listRepository(), fileUploadApi() and imageProcessor() all return this
     * one cached instance.
     */
    public final Provider<FilesApi> listRepositoryProvider;
    public final Provider<TimeCardApi> timeCardApiProvider;
    /**
     * The HeavyJobApi service, read by createCoreSync and by the AccountListLoader injector.
     */
    public final Provider<HeavyJobApi> coreRepositoryProvider;
    /**
     * The UnifiedDataApi service (id 10), made through Network.create like the others.
     */
    public final Provider<UnifiedDataApi> coreApiProvider;
    public final Provider<UserApi> userApiProvider;
    public final Provider<FieldIdentityApi> fieldIdentityApiProvider;
    public final Provider<FormsApi> formsApiProvider;
    public final Provider<InspectionChangeApi> inspectionApiProvider;
    public final Provider<DiaryApi> diaryApiProvider;
    public final Provider<MaterialApi> materialRepositoryProvider;
    public final Provider<MeetingsApi> meetingsRepositoryProvider;
    /**
     * Holds the ScheduleApi service (id 20), not the MeetingsApi. The MeetingsApi is in
     * meetingsRepositoryProvider.
     */
    public final Provider<ScheduleApi> meetingsApiProvider;
    /**
     * The SafetyMobileApi service (id 21); BackgroundRefreshService gets it alongside the
     * SafetyApi from the next field.
     */
    public final Provider<SafetyMobileApi> safetyRepositoryProvider;
    public final Provider<SafetyApi> safetyApiProvider;
    /**
     * CameraHelper is also built through Network.create (id 23), so it comes from the same
     * Retrofit-style factory as the API services.
     */
    public final Provider<CameraHelper> cameraHelperProvider;
    /**
     * Unlike its neighbours, this and databaseProvider are built with a plain constructor (ids 24
     * and 25) and do not go through Network.
     */
    public final Provider<sync.FormRenderer> formRendererProvider;
    public final Provider<database.Database> databaseProvider;
    // The chat client of the signed-in user, shared by every screen and the main sync.
    public final Provider<ChatClientManager> chatClientManager;
    public final Provider<FormsApiV1> formsApiV1Provider;
    /**
     * Holds a CredentialService made through Network.create (id 28).
     */
    public final Provider<CredentialService> featureFlagsProvider;
    /**
     * The HcssRequestApi service (id 29); getApi() returns it.
     */
    public final Provider<HcssRequestApi> apiClient;

    // Other names the injectors and factories read the same bindings under.
    public final Provider<ChatClientManager> businessUnitProvider;
    /**
     * The same Provider object as formsApiV1Provider, so both names give the one cached
     * FormsApiV1.
     */
    public final Provider<FormsApiV1> recordedFormRepositoryProvider;
    /**
     * A method reference, not a cached provider. Each get() calls getRepository() again, so it
     * returns the DAO of the account signed in at that moment.
     */
    public final Provider<EntityDao> settingsDao;

    // The assisted factories of the workers, keyed by the worker's class name in workerFactories.
    public final Provider<CoreSyncWorkerFactory> coreSyncWorkerFactoryProvider;
    /**
     * Each worker-factory field below holds a SingleCheck wrapper. It caches the first instance
     * but does not lock, so under concurrent first calls more than one factory may be built and
     * only one kept.
     */
    public final Provider<DiarySyncWorkerFactory> diarySyncWorkerFactoryProvider;
    public final Provider<FormAttachmentWorkerFactory> formAttachmentWorkerFactoryProvider;
    public final Provider<FormSetupDataWorkerFactory> formSetupDataWorkerFactoryProvider;
    public final Provider<FormSyncWorkerFactory> formSyncWorkerFactoryProvider;
    public final Provider<IncidentSyncWorkerFactory> incidentSyncWorkerFactoryProvider;
    public final Provider<InspectionSyncWorkerFactory> inspectionSyncWorkerFactoryProvider;
    public final Provider<JhaPdfUrlWorkerFactory> jhaPdfUrlWorkerFactoryProvider;
    public final Provider<MainSyncWorkerFactory> mainSyncWorkerFactoryProvider;
    public final Provider<MaintenanceSyncWorkerFactory> maintenanceSyncWorkerFactoryProvider;
    public final Provider<MaterialSyncWorkerFactory> materialSyncWorkerFactoryProvider;
    public final Provider<MeetingsSyncWorkerFactory> meetingsSyncWorkerFactoryProvider;
    public final Provider<MyFieldSyncWorkerFactory> myFieldSyncWorkerFactoryProvider;
    public final Provider<NearMissOptionsWorkerFactory> nearMissOptionsWorkerFactoryProvider;
    public final Provider<ObservationSyncWorkerFactory> observationSyncWorkerFactoryProvider;
    public final Provider<PhotoSyncWorkerFactory> photoSyncWorkerFactoryProvider;
    public final Provider<RecordedFormPdfWorkerFactory> recordedFormPdfWorkerFactoryProvider;
    public final Provider<RejectedTimeCardWorkerFactory> rejectedTimeCardWorkerFactoryProvider;
    public final Provider<SafetySyncWorkerFactory> safetySyncWorkerFactoryProvider;
    public final Provider<TimeCardSyncWorkerFactory> timeCardSyncWorkerFactoryProvider;

    /**
     * Nothing is built here. Each field only wraps a ProviderFactory whose id must match a case in
     * ProviderFactory.get. An unknown id fails with AssertionError on the first get(), not at
     * construction.
     */
    public AppComponent(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        // EventBus.getDefault() is already process-wide; DoubleCheck only stores the reference
        // after the first get.
        eventBusProvider = DoubleCheck.provider(new ProviderFactory<>(this, 0));
        accountStoreProvider = DoubleCheck.provider(new ProviderFactory<>(this, 1));
        notificationsManagerProvider = DoubleCheck.provider(new ProviderFactory<>(this, 2));
        databaseManagerProvider = DoubleCheck.provider(new ProviderFactory<>(this, 3));
        clockProvider = DoubleCheck.provider(new ProviderFactory<>(this, 4));
        // The Network (id 5) is created on the first get of this provider or of any API provider
        // that reads it, such as eventsApiProvider.
        networkProvider = DoubleCheck.provider(new ProviderFactory<>(this, 5));
        eventsApiProvider = DoubleCheck.provider(new ProviderFactory<>(this, 6));
        listRepositoryProvider = DoubleCheck.provider(new ProviderFactory<>(this, 7));
        timeCardApiProvider = DoubleCheck.provider(new ProviderFactory<>(this, 8));
        coreRepositoryProvider = DoubleCheck.provider(new ProviderFactory<>(this, 9));
        coreApiProvider = DoubleCheck.provider(new ProviderFactory<>(this, 10));
        dispatcherHolderProvider = DoubleCheck.provider(new ProviderFactory<>(this, 11));
        // Left unwrapped, so every get() builds a new SendManager around the account, clock and
        // notifications manager current at that call.
        sendManagerProvider = new ProviderFactory<>(this, 12);
        userApiProvider = DoubleCheck.provider(new ProviderFactory<>(this, 13));
        fieldIdentityApiProvider = DoubleCheck.provider(new ProviderFactory<>(this, 14));
        formsApiProvider = DoubleCheck.provider(new ProviderFactory<>(this, 15));
        inspectionApiProvider = DoubleCheck.provider(new ProviderFactory<>(this, 16));
        diaryApiProvider = DoubleCheck.provider(new ProviderFactory<>(this, 17));
        materialRepositoryProvider = DoubleCheck.provider(new ProviderFactory<>(this, 18));
        meetingsRepositoryProvider = DoubleCheck.provider(new ProviderFactory<>(this, 19));
        meetingsApiProvider = DoubleCheck.provider(new ProviderFactory<>(this, 20));
        safetyRepositoryProvider = DoubleCheck.provider(new ProviderFactory<>(this, 21));
        safetyApiProvider = DoubleCheck.provider(new ProviderFactory<>(this, 22));
        cameraHelperProvider = DoubleCheck.provider(new ProviderFactory<>(this, 23));
        formRendererProvider = DoubleCheck.provider(new ProviderFactory<>(this, 24));
        databaseProvider = DoubleCheck.provider(new ProviderFactory<>(this, 25));
        chatClientManager = DoubleCheck.provider(new ProviderFactory<>(this, 26));
        formsApiV1Provider = DoubleCheck.provider(new ProviderFactory<>(this, 27));
        featureFlagsProvider = DoubleCheck.provider(new ProviderFactory<>(this, 28));
        apiClient = DoubleCheck.provider(new ProviderFactory<>(this, 29));
        // Makes both names share one provider, and so one chat client. Java rejects reading the
        // final chatClientManager by simple name before it is assigned, so this line must stay
        // below its assignment.
        businessUnitProvider = chatClientManager;
        // Aliases the FormsApiV1 provider for the same reason, so it must also stay after
        // formsApiV1Provider is set.
        recordedFormRepositoryProvider = formsApiV1Provider;
        // dagger.internal.Provider has a single get() method, so a method reference satisfies it.
        // Nothing is cached; see the settingsDao field.
        settingsDao = this::getRepository;
        // Id 100 is the first worker-factory case in ProviderFactory.get; ids 100 to 119 here must
        // stay in step with the put order in workerFactories only through their field names, not
        // their numbers.
        coreSyncWorkerFactoryProvider = SingleCheck.provider(new ProviderFactory<>(this, 100));
        diarySyncWorkerFactoryProvider = SingleCheck.provider(new ProviderFactory<>(this, 101));
        formAttachmentWorkerFactoryProvider = SingleCheck.provider(new ProviderFactory<>(this, 102));
        formSetupDataWorkerFactoryProvider = SingleCheck.provider(new ProviderFactory<>(this, 103));
        formSyncWorkerFactoryProvider = SingleCheck.provider(new ProviderFactory<>(this, 104));
        incidentSyncWorkerFactoryProvider = SingleCheck.provider(new ProviderFactory<>(this, 105));
        inspectionSyncWorkerFactoryProvider = SingleCheck.provider(new ProviderFactory<>(this, 106));
        jhaPdfUrlWorkerFactoryProvider = SingleCheck.provider(new ProviderFactory<>(this, 107));
        mainSyncWorkerFactoryProvider = SingleCheck.provider(new ProviderFactory<>(this, 108));
        maintenanceSyncWorkerFactoryProvider = SingleCheck.provider(new ProviderFactory<>(this, 109));
        materialSyncWorkerFactoryProvider = SingleCheck.provider(new ProviderFactory<>(this, 110));
        meetingsSyncWorkerFactoryProvider = SingleCheck.provider(new ProviderFactory<>(this, 111));
        myFieldSyncWorkerFactoryProvider = SingleCheck.provider(new ProviderFactory<>(this, 112));
        nearMissOptionsWorkerFactoryProvider = SingleCheck.provider(new ProviderFactory<>(this, 113));
        observationSyncWorkerFactoryProvider = SingleCheck.provider(new ProviderFactory<>(this, 114));
        photoSyncWorkerFactoryProvider = SingleCheck.provider(new ProviderFactory<>(this, 115));
        recordedFormPdfWorkerFactoryProvider = SingleCheck.provider(new ProviderFactory<>(this, 116));
        rejectedTimeCardWorkerFactoryProvider = SingleCheck.provider(new ProviderFactory<>(this, 117));
        safetySyncWorkerFactoryProvider = SingleCheck.provider(new ProviderFactory<>(this, 118));
        timeCardSyncWorkerFactoryProvider = SingleCheck.provider(new ProviderFactory<>(this, 119));
    }

    public Context context() {
        // Calls the module on every use. okHttpClient(), Network, the account lookup and the user
        // profile all take their Context from here.
        return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    /** The signed-in account; null before sign-in. */
    public Account getAccount() {
        // Not cached. Each DAO getter calls this again, so a sign-in change takes effect without
        // rebuilding the component.
        return AccountUtils.getAccount(context());
    }

    public NotificationsManager notificationsManager() {
        // The manager is built once (id 2) with the application context; getUtilityHelper() and
        // the SendManager and chat client cases share it.
        return notificationsManagerProvider.get();
    }

    /** The signed-in account's database. */
    public MobileRoomDatabase getRoomDatabase() {
        // Every DAO getter goes through here, so each one asks DatabaseManager again for the
        // current account's database instead of holding a database across sign-ins.
        return databaseManagerProvider.get().getDatabase(getAccount());
    }

    public EntityDao getRepository() {
        // Returns the database's syncDao() typed as EntityDao. entityDao(), the settingsDao
        // provider, createCoreSync, createDiarySync and several injectors all reach it through
        // this method.
        return getRoomDatabase().syncDao();
    }

    public EquipmentDao getJobDao() {
        // Returns baseDao() as an EquipmentDao. getEmployee, createSyncManager and the time-card
        // and JHA injectors read employees and jobs through it.
        return getRoomDatabase().baseDao();
    }

    public ConfigDao getTimeCardService() {
        // Returns meetingDao() typed as ConfigDao.
        return getRoomDatabase().meetingDao();
    }

    public CyroLiaDao getTimeCardDao() {
        // Returns timeCardDao() as a CyroLiaDao; cyroLiaDao() and createSyncManager use it.
        return getRoomDatabase().timeCardDao();
    }

    public SyncDao getTimeCardDao2() {
        // Returns photoDao() typed as SyncDao.
        return getRoomDatabase().photoDao();
    }

    public SafetyDao getCardRepository() {
        // Returns sentJhaDao() as a SafetyDao; SentJHAListTab gets the same DAO by calling the
        // database directly.
        return getRoomDatabase().sentJhaDao();
    }

    public InspectionsDao getDocumentDao() {
        // inspectionsDao() returns the DAO through this method.
        return getRoomDatabase().inspectionDao();
    }

    public EntityDao entityDao() {
        // Same DAO as getRepository(), under the name other callers use.
        return getRepository();
    }

    public EquipmentDao equipmentDao() {
        return getJobDao();
    }

    public CyroLiaDao cyroLiaDao() {
        return getTimeCardDao();
    }

    /** The meetings DAO (meeting detail screen, attendee copy dialog, meetings sync). */
    public AppDao getDao() {
        // Returns appDao(); HoldMeetingDialogFragment gets the same DAO by calling
        // getRoomDatabase().appDao() itself.
        return getRoomDatabase().appDao();
    }

    public AppDao meetingsDao() {
        return getDao();
    }

    /**
     * The signed-in user's employee record in the current business unit (the core sync stores
     * employees per business unit), found by the account's employee code; null when the account
     * has none or the unit does not list it.
     */
    public Employee getEmployee() {
        // Read first so the business-unit lookup below uses this same account.
        Account account = getAccount();
        // getBusinessAccount() builds a profile from the context on each call. With no employee
        // code the method returns null before touching the database.
        String code = getBusinessAccount().getEmployeeCode();
        // The business unit comes from the account's config store (the same store getPreferences()
        // returns). The employee is then looked up by unit and code in baseDao. For example, unit
        // "B1" and code "42" find only the employee stored under B1.
        return code == null ? null : getJobDao().getEmployeeByCode(accountStoreProvider.get().getConfigStore().getCurrentBusinessUnit(account), code);
    }

    /** The job list loader's request service. */
    public HcssRequestApi getApi() {
        // One cached instance (id 29), shared by every caller.
        return apiClient.get();
    }

    /** The job-analysis loaders' request service. */
    public RequestApi getComponent() {
        // Not held in a provider: each call goes to Network.create again, unlike the API services
        // cached in the fields above.
        return networkProvider.get().create(RequestApi.class);
    }

    @Override
    public InspectionsDao inspectionsDao() {
        return getDocumentDao();
    }

    @Override
    public ContentResolver getContentResolver() {
        // The application context's resolver. Every injector that sets a contentResolver field
        // gets it from here.
        return context().getContentResolver();
    }

    @Override
    public ContentResolver contentResolver() {
        return getContentResolver();
    }

    @Override
    public EventBus eventBus() {
        return eventBusProvider.get();
    }

    @Override
    public DatabaseManager databaseManager() {
        return databaseManagerProvider.get();
    }

    @Override
    public AccountStoreProvider accountSessionComponent() {
        return accountStoreProvider.get();
    }

    @Override
    public Network network() {
        // The next two methods also return this one cached Network under other names, so all three
        // share its client and Gson.
        return networkProvider.get();
    }

    @Override
    public Network cachedPreferences() {
        return networkProvider.get();
    }

    @Override
    public Network applicationSharedPreferences() {
        return networkProvider.get();
    }

    @Override
    public FilesApi listRepository() {
        // fileUploadApi() and imageProcessor() below return this same FilesApi instance.
        return listRepositoryProvider.get();
    }

    @Override
    public MeetingsApi meetingUploadApi() {
        // Returns the MeetingsApi from meetingsRepositoryProvider, not the ScheduleApi held in
        // meetingsApiProvider.
        return meetingsRepositoryProvider.get();
    }

    @Override
    public FilesApi fileUploadApi() {
        return listRepositoryProvider.get();
    }

    @Override
    public FilesApi imageProcessor() {
        return listRepositoryProvider.get();
    }

    @Override
    public SendManager transmissionRecorder() {
        // The provider is uncached, so each call gives a new SendManager bound to the account
        // signed in at that moment.
        return sendManagerProvider.get();
    }

    /**
     * The backend's HTTP client: every request carries the signed-in user's bearer token, and a
     * 401 refreshes it once.
     */
    public OkHttpClient okHttpClient() {
        // Builds a new client on each call. Network (id 5) calls it once and is cached, so the
        // app's services share that one client. The interceptor adds headers to each outgoing
        // request, and OkHttp asks the authenticator only when a response is 401.
        return new OkHttpClient.Builder()
                .addInterceptor(new AuthHeaderInterceptor(context()))
                .authenticator(new TokenAuthenticator(context()))
                .build();
    }

    /**
     * The app's Gson: the API models are read and written through their AutoValue adapters, their
     * java.time dates through the app's date adapters.
     */
    public Gson gson() {
        // Builds a new Gson on each call. Network and HoursReportFragment each get their own
        // instance with the same setup. The two date adapters apply to those exact classes; every
        // other type goes through the AutoValue factory.
        return new GsonBuilder().registerTypeAdapterFactory(AutoValueGsonTypeAdaptorFactory.create())
                .registerTypeAdapter(java.time.LocalDate.class, new com.solbetor.hcssmobile.api.adapters.LocalDateAdapter())
                .registerTypeAdapter(java.time.OffsetDateTime.class, new com.solbetor.hcssmobile.api.adapters.OffsetDateTimeAdapter())
                .create();
    }

    /** WorkManager creates every worker of the app through this factory. */
    public HiltWorkerFactory hiltWorkerFactory() {
        // Builds a new factory on each call. initApp stores the one the application uses.
        return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactories());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workerFactories() {
        // Keys are the fully qualified class names of the workers, which the Hilt factory matches
        // against the class name WorkManager asks for. Renaming or moving a worker class without
        // changing its key here leaves that worker without an assisted factory. The expected size
        // of 20 matches the 20 entries, and ImmutableMap.build throws on a duplicate key. The raw
        // casts let dagger.internal.Provider, which extends javax.inject.Provider, fit the
        // wildcard value type.
        return ImmutableMap.<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>>builderWithExpectedSize(20)
                .put("com.solbetor.hcssmobile.core.CoreSyncWorker", (Provider) coreSyncWorkerFactoryProvider)
                .put("com.solbetor.hcssmobile.diary.work.DiarySyncWorker", (Provider) diarySyncWorkerFactoryProvider)
                .put("com.solbetor.hcssmobile.forms.work.FormAttachmentWorker", (Provider) formAttachmentWorkerFactoryProvider)
                .put("com.solbetor.hcssmobile.forms.work.FormSetupDataWorker", (Provider) formSetupDataWorkerFactoryProvider)
                .put("com.solbetor.hcssmobile.forms.work.FormSyncWorker", (Provider) formSyncWorkerFactoryProvider)
                .put("com.solbetor.hcssmobile.incidents.work.IncidentSyncWorker", (Provider) incidentSyncWorkerFactoryProvider)
                .put("com.solbetor.hcssmobile.inspections.work.InspectionSyncWorker", (Provider) inspectionSyncWorkerFactoryProvider)
                .put("com.solbetor.hcssmobile.utility.JhaPdfUrlWorker", (Provider) jhaPdfUrlWorkerFactoryProvider)
                .put("com.solbetor.hcssmobile.sync.MainSyncWorker", (Provider) mainSyncWorkerFactoryProvider)
                .put("com.solbetor.hcssmobile.maintenance.work.MaintenanceSyncWorker", (Provider) maintenanceSyncWorkerFactoryProvider)
                .put("com.solbetor.hcssmobile.material.work.MaterialSyncWorker", (Provider) materialSyncWorkerFactoryProvider)
                .put("com.solbetor.hcssmobile.meetings.work.MeetingsSyncWorker", (Provider) meetingsSyncWorkerFactoryProvider)
                .put("com.solbetor.hcssmobile.ixnotia.service.MyFieldSyncWorker", (Provider) myFieldSyncWorkerFactoryProvider)
                .put("com.solbetor.hcssmobile.safety.nearmisses.work.NearMissOptionsWorker", (Provider) nearMissOptionsWorkerFactoryProvider)
                .put("com.solbetor.hcssmobile.observation.work.ObservationSyncWorker", (Provider) observationSyncWorkerFactoryProvider)
                .put("com.solbetor.hcssmobile.photo.work.PhotoSyncWorker", (Provider) photoSyncWorkerFactoryProvider)
                .put("com.solbetor.hcssmobile.forms.work.RecordedFormPdfWorker", (Provider) recordedFormPdfWorkerFactoryProvider)
                .put("com.solbetor.hcssmobile.ixnotia.work.RejectedTimeCardWorker", (Provider) rejectedTimeCardWorkerFactoryProvider)
                .put("com.solbetor.hcssmobile.safety.work.SafetySyncWorker", (Provider) safetySyncWorkerFactoryProvider)
                .put("com.solbetor.hcssmobile.ixnotia.work.TimeCardSyncWorker", (Provider) timeCardSyncWorkerFactoryProvider)
                .build();
    }

    /** The signed-in user's profile, read from the account. */
    public AccountUser getBusinessAccount() {
        // Built from the context on each call, so it reflects the account at that moment.
        // getEmployee and the CyroLiaReport injector read it.
        return AccountUser.fromContext(context());
    }

    // The members below are the ones the content providers, loaders, migrations and views read
    // through their entry points into this component.

    public AccountStoreProvider getSessionComponent() {
        // The next two methods also return this same cached AccountStoreProvider under the names
        // their callers use.
        return accountStoreProvider.get();
    }

    public AccountStoreProvider getAccountStoreProvider() {
        return accountStoreProvider.get();
    }

    public AccountStoreProvider getAccountService() {
        return accountStoreProvider.get();
    }

    public DatabaseManager getDatabaseFactory() {
        // getDatabaseManager() and getBusinessUnitService() below return this same cached
        // DatabaseManager.
        return databaseManagerProvider.get();
    }

    public DatabaseManager getDatabaseManager() {
        return databaseManagerProvider.get();
    }

    public DatabaseManager getBusinessUnitService() {
        return databaseManagerProvider.get();
    }

    public ContentResolver getContentResolver2() {
        // Same resolver as getContentResolver(), under another name.
        return getContentResolver();
    }

    public Account account() {
        // Same uncached lookup as getAccount().
        return getAccount();
    }

    /** The time-card rules read the provider through this holder. */
    public ContentResolverHolder getDatabase() {
        // Builds a new holder on each call, wrapping the application resolver.
        return new ContentResolverHolder(getContentResolver());
    }

    /** The signed-in account's settings store. */
    public AppPreferences getPreferences() {
        // The config store of the cached AccountStoreProvider. CostTypesDialog reads it lazily
        // through a method reference instead of taking a snapshot.
        return accountStoreProvider.get().getConfigStore();
    }

    public NotificationsManager getUtilityHelper() {
        return notificationsManager();
    }

    /** The chat client manager the push service hands chat messages to. */
    public ChatClientManager getChatSessionStore() {
        // The same instance as businessUnitProvider, built once with the IO dispatcher and the
        // chat and credentials APIs.
        return chatClientManager.get();
    }

    public TimeCardApi getTimeCardApi() {
        return timeCardApiProvider.get();
    }

    public EventBus getEventBus() {
        return eventBusProvider.get();
    }

    public CoroutineDispatcher getIoDispatcher() {
        // Read straight from kotlinx.coroutines Dispatchers, not from dispatcherHolderProvider.
        return Dispatchers.getIO();
    }

    public CoroutineDispatcher getMainDispatcher() {
        // Dispatchers.Main needs a main-thread dispatcher on the classpath. Reading it without one
        // throws when the dispatcher is used.
        return Dispatchers.getMain();
    }

    // Each provider matches its URIs against the routes of its own authority.

    public UriRouter<DiaryPaths> getTableResolver() {
        // Builds a new router on each call for the diary authority, routing by the DiaryPaths
        // enum.
        return new UriRouter<>("com.solbetor.hcssmobile.diary", DiaryPaths.class);
    }

    public ColumnMapper<DiaryProjection> getProjectionMapper2() {
        // Builds a new mapper on each call from the DiaryProjection enum.
        return new ColumnMapper<>(DiaryProjection.class);
    }

    public UriRouter<CyroLiaUriPath> getUriMatcher() {
        // Builds a new router for the ixnotia authority over CyroLiaUriPath on each call.
        return new UriRouter<>("com.solbetor.hcssmobile.ixnotia", CyroLiaUriPath.class);
    }

    public UriRouter<InspectionsUriType> getUriMatcher2() {
        // Builds a new router for the inspections authority over InspectionsUriType on each call.
        return new UriRouter<>("com.solbetor.hcssmobile.inspections", InspectionsUriType.class);
    }

    public UriRouter<MaterialUri> uriRouter() {
        // Builds a new router for the material authority over MaterialUri on each call.
        return new UriRouter<>("com.solbetor.hcssmobile.material", MaterialUri.class);
    }

    public UriRouter<CoreRoute> getComponentProvider() {
        // Builds a new router for the core authority over CoreRoute on each call.
        return new UriRouter<>("com.solbetor.hcssmobile.core", CoreRoute.class);
    }

    // Each provider maps its virtual columns through its own projection enum.

    public ColumnMapper<MaterialProjection> columnMapper() {
        // Builds a new mapper on each call from the MaterialProjection enum.
        return new ColumnMapper<>(MaterialProjection.class);
    }

    public ColumnMapper<CyroLiaColumn> getProjectionMapper() {
        // Builds a new mapper from the CyroLiaColumn enum.
        return new ColumnMapper<>(CyroLiaColumn.class);
    }

    public ColumnMapper<AttendanceCodeJobDetailBase> getColumnMapper() {
        // Builds a new mapper from the AttendanceCodeJobDetailBase enum.
        return new ColumnMapper<>(AttendanceCodeJobDetailBase.class);
    }

    /**
     * Serves both CoreProvider's ColumnMapper<ColumnName> and HdmProvider's
     * ColumnMapper<ColumnDefinitions>, so it is raw, and maps the virtual columns of both (their
     * names differ): the core's counts on the time card and the job chooser's unsent counts.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public ColumnMapper getQueryHelper() {
        // Starts from the ColumnName columns, so the core's names are present first.
        ColumnMapper mapper = new ColumnMapper<>(ColumnName.class);
        // Map.putAll copies every ColumnDefinitions entry in. If a name were present in both
        // enums, the ColumnDefinitions entry would replace the ColumnName one.
        mapper.columnMap.putAll(new ColumnMapper<>(ColumnDefinitions.class).columnMap);
        return mapper;
    }

    /** A new cost-code syncer for the signed-in account, built on each call. */
    public CostCodeSyncer createCoreSync() {
        // Everything is read at call time, including the account and the syncDao of its database.
        // A syncer built before a sign-in change keeps the old account's objects.
        return new CostCodeSyncer(accountStoreProvider.get(), clockProvider.get(), getRepository(), getAccount(),
                coreRepositoryProvider.get(), networkProvider.get(), contentResolver());
    }

    /** A new diary sync helper for the signed-in account, built on each call. */
    public DiarySyncManager createDiarySync() {
        // Like createCoreSync, this takes the account and DAO current at the call. The diary API
        // and Network are the shared cached instances.
        return new DiarySyncManager(accountStoreProvider.get(), getRepository(), getAccount(), clockProvider.get(),
                networkProvider.get(), diaryApiProvider.get(), contentResolver());
    }

    /** A new time-card synchronizer, with its own cost-code syncer and diary helper. */
    public static TimeCardSynchronizer createSyncManager(AppComponent component) {
        // Every argument is read from the given component when this is called. Each call makes a
        // fresh CostCodeSyncer and DiarySyncManager, so two synchronizers never share a sync
        // helper.
        return new TimeCardSynchronizer(component.context(), component.accountStoreProvider.get(), component.getJobDao(),
                component.getRepository(), component.getTimeCardDao(), component.clockProvider.get(), component.contentResolver(),
                component.timeCardApiProvider.get(), component.createCoreSync(), component.createDiarySync(), component.getAccount());
    }

    // Field injection of the classes that call DependencyInjector (app.di.AppComponent).

    @Override
    public void inject(TagDialog target) {
        // Each injector copies the bindings current at that moment into plain fields. DAO and
        // account values are snapshots that do not follow a later sign-in change.
        target.contentResolver = getContentResolver();
        // A new CursorLoaders is built for each injected object, unlike the cached bus and account
        // store.
        target.tagLoaderFactory = new CursorLoaders();
        target.eventBus = eventBusProvider.get();
        target.preferencesManager = accountStoreProvider.get();
    }

    @Override
    public void inject(FilterSelectionDialogFragment target) {
        // Only the account store is injected; its field name does not change which object it
        // receives.
        target.businessUnitProvider = accountStoreProvider.get();
    }

    @Override
    public void inject(CopyScheduleDialog target) {
        target.contentResolver = getContentResolver();
    }

    @Override
    public void inject(CreateJhaFromDataActivity target) {
    }

    @Override
    public void inject(SwipeRefreshActivity target) {
        target.eventBus = eventBusProvider.get();
    }

    @Override
    public void inject(QuantityActivity target) {
        target.accountStoreProvider = accountStoreProvider.get();
    }

    @Override
    public void inject(MaterialPagerFragment target) {
        // This target takes its bindings through setters rather than fields, so the setters run in
        // this order: bus, database manager, account store, resolver.
        target.setSyncStateTracker(eventBusProvider.get());
        target.setRepository(databaseManagerProvider.get());
        target.setSessionProvider(accountStoreProvider.get());
        target.setContentResolver(getContentResolver());
    }

    @Override
    public void inject(PhotosFragment target) {
    }

    @Override
    public void inject(SignCyroLiaDialogFragment target) {
    }

    @Override
    public void inject(NoteIndexDialog target) {
        target.eventBus = eventBusProvider.get();
    }

    @Override
    public void inject(AppDaoHolder target) {
    }

    @Override
    public void inject(CyroLiaSignatureFragment target) {
        // The target's field names differ, but these are the same cached account store, database
        // manager and clock.
        target.mPrefsManager = accountStoreProvider.get();
        target.mDbManager = databaseManagerProvider.get();
        target.mClock = clockProvider.get();
    }

    @Override
    public void inject(AddMaterialDialog target) {
        // Setter injection again: the cached bus, account store and database manager.
        target.setEventBus(eventBusProvider.get());
        target.setPreferencesManager(accountStoreProvider.get());
        target.setMaterialRepository(databaseManagerProvider.get());
    }

    @Override
    public void inject(ForemanPickerDialog target) {
        // The same cached database manager and account store, under this dialog's field names.
        target.mManager = databaseManagerProvider.get();
        target.mPrefManager = accountStoreProvider.get();
    }

    @Override
    public void inject(MaterialDetailFragment target) {
        // New CursorLoaders for this fragment plus the shared resolver, database manager and
        // account store.
        target.cursorLoaderFactory = new CursorLoaders();
        target.contentResolver = getContentResolver();
        target.materialRepository = databaseManagerProvider.get();
        target.sessionHelper = accountStoreProvider.get();
    }

    @Override
    public void inject(DateView target) {
        // Only the account store is injected into the view.
        target.accountManager = accountStoreProvider.get();
    }

    @Override
    public void inject(EmployeeAppTruckingService target) {
        // Each service injected this way shares the cached TimeCardApi. The resolver comes from
        // the application context.
        target.mTimeCardApi = timeCardApiProvider.get();
        target.mDbManager = databaseManagerProvider.get();
        target.mResolver = getContentResolver();
        target.mPrefsManager = accountStoreProvider.get();
    }

    @Override
    public void inject(MeetingEmployeeDialog target) {
        // The same three shared objects that MaintenanceDetailActivity receives.
        target.mManager = databaseManagerProvider.get();
        target.mPrefManager = accountStoreProvider.get();
        target.mBus = eventBusProvider.get();
    }

    @Override
    public void inject(SignTMDialogFragment target) {
    }

    @Override
    public void inject(QuantityFragment.QuantityNoteHost target) {
    }

    @Override
    public void inject(EditEmployeeDialog.PayClassItemViewHolder target) {
        // The view holder gets only the account store; its outer dialog is filled by the
        // EditEmployeeDialog injector further down.
        target.asp = accountStoreProvider.get();
    }

    @Override
    public void inject(CyroLiaFragment target) {
        // dataStore takes entityDao(), the syncDao of the database signed in at inject time.
        target.employeeSettings = accountStoreProvider.get();
        target.loaderFactory = new CursorLoaders();
        target.dataStore = entityDao();
        target.eventBus = eventBusProvider.get();
        target.contentResolver = getContentResolver();
    }

    @Override
    public void inject(UseTemplateDialog target) {
        // Each template dialog gets its own CursorLoaders.
        target.templateLoader = new CursorLoaders();
        target.contentResolver = getContentResolver();
    }

    @Override
    public void inject(BackgroundRefreshService target) {
        // Both safety services are the cached instances from ids 21 and 22.
        target.safetyMobileApi = safetyRepositoryProvider.get();
        target.safetyApi = safetyApiProvider.get();
        target.preferencesManager = accountStoreProvider.get();
        target.bus = eventBusProvider.get();
    }

    @Override
    public void inject(TemplateViewHolder target) {
        // Only the application resolver.
        target.contentResolver = getContentResolver();
    }

    @Override
    public void inject(CostTypesDialog target) {
        // Stores a method reference, so each read calls getPreferences() again instead of keeping
        // the store returned at inject time.
        target.settingsProvider = this::getPreferences;
    }

    @Override
    public void inject(HoursReportFragment target) {
        // The field names suggest other roles, but these are the TimeCardApi, the DatabaseManager
        // and the AccountStoreProvider.
        target.reportPresenter = timeCardApiProvider.get();
        target.reportClient = databaseManagerProvider.get();
        target.reportService = accountStoreProvider.get();
        // A new Gson instance, set up the same way as the one inside Network.
        target.gson = gson();
    }

    @Override
    public void inject(RemoveResourcesDialog target) {
        // Only the database manager.
        target.mManager = databaseManagerProvider.get();
    }

    @Override
    public void inject(HoldMeetingDialogFragment target) {
        target.businessUnitSource = accountStoreProvider.get();
        // Taken straight from the current database; gives the same DAO getDao() would.
        target.appDao = getRoomDatabase().appDao();
        target.eventBus = eventBusProvider.get();
    }

    @Override
    public void inject(TimeCardSyncTask target) {
        // Both DAOs are snapshots of the database signed in at inject time.
        target.preferencesManager = accountStoreProvider.get();
        target.cyroLiaDao = getRoomDatabase().timeCardDao();
        target.coreDao = getJobDao();
        target.resolver = getContentResolver();
    }

    @Override
    public void inject(BackupActivity target) {
        // The backup screen gets the shared manager, store and bus, plus the items below.
        target.mManager = databaseManagerProvider.get();
        target.mPreferencesManager = accountStoreProvider.get();
        target.mBus = eventBusProvider.get();
        // Created at inject time through Network.create rather than held in a provider.
        target.mBackupsApi = networkProvider.get().create(BackupsApi.class);
        // The telemetry field receives the cached DispatcherHolder from id 11.
        target.telemetry = dispatcherHolderProvider.get();
        // Read directly from Dispatchers, so it is the same dispatcher getMainDispatcher()
        // returns.
        target.mainDispatcher = Dispatchers.getMain();
    }

    @Override
    public void inject(CyroLiaRecyclerView target) {
        // The same two bindings that ResourceRecyclerView receives.
        target.contentResolver = getContentResolver();
        target.preferences = accountStoreProvider.get();
    }

    @Override
    public void inject(MaterialActivity target) {
        // The jobContext field receives the cached account store.
        target.jobContext = accountStoreProvider.get();
        target.materialLoader = new CursorLoaders();
        target.eventBus = eventBusProvider.get();
    }

    @Override
    public void inject(MeetingSignatureDialog target) {
        // Only the database manager.
        target.mManager = databaseManagerProvider.get();
    }

    @Override
    public void inject(MeetingPdfViewModel target) {
    }

    @Override
    public void inject(SignatureJhaFragment target) {
        // Only the account store, as for the other JHA screens.
        target.sessionProvider = accountStoreProvider.get();
    }

    @Override
    public void inject(QuantityRecyclerView target) {
    }

    @Override
    public void inject(DispatcherResourceService target) {
        // Same bindings as EmployeeAppTruckingService plus the shared bus.
        target.mTimeCardApi = timeCardApiProvider.get();
        target.mDbManager = databaseManagerProvider.get();
        target.mResolver = getContentResolver();
        target.mPrefsManager = accountStoreProvider.get();
        target.mBus = eventBusProvider.get();
    }

    @Override
    public void inject(InProgressJHAListTab target) {
        // Only the account store.
        target.businessUnitSource = accountStoreProvider.get();
    }

    @Override
    public void inject(TimeCardImporter target) {
        // The myFieldApi field receives the cached TimeCardApi.
        target.prefManager = accountStoreProvider.get();
        target.myFieldApi = timeCardApiProvider.get();
        target.bus = eventBusProvider.get();
        // The three DAOs come from the account signed in at inject time.
        target.coreDao = equipmentDao();
        target.settingsDao = entityDao();
        target.cyroLiaDao = cyroLiaDao();
    }

    @Override
    public void inject(SaveTemplateDialog target) {
        // Same pair as UseTemplateDialog: new loaders and the shared resolver.
        target.templateLoader = new CursorLoaders();
        target.contentResolver = getContentResolver();
    }

    @Override
    public void inject(HistoryBottomSheetDialogFragment target) {
        // Only the database manager.
        target.mDatabaseManager = databaseManagerProvider.get();
    }

    @Override
    public void inject(JobSelectionDialog target) {
        // The underscored fields receive the shared account store and bus.
        target._accountStoreProvider = accountStoreProvider.get();
        target._eventBus = eventBusProvider.get();
    }

    @Override
    public void inject(GpsMeterService target) {
        // Like the other services, but without the database manager.
        target.mTimeCardApi = timeCardApiProvider.get();
        target.mResolver = getContentResolver();
        target.mPrefsManager = accountStoreProvider.get();
        target.mBus = eventBusProvider.get();
    }

    @Override
    public void inject(MeetingTopicDialog target) {
        // Same pair as ForemanPickerDialog.
        target.mManager = databaseManagerProvider.get();
        target.mPrefManager = accountStoreProvider.get();
    }

    @Override
    public void inject(BasicJhaFragment target) {
        // Only the account store.
        target.sessionProvider = accountStoreProvider.get();
    }

    @Override
    public void inject(QuantityFragment target) {
    }

    @Override
    public void inject(ForemanCodeDialog target) {
        // The account store plus a new CursorLoaders for the foreman list.
        target.businessUnitProvider = accountStoreProvider.get();
        target.foremanLoader = new CursorLoaders();
    }

    @Override
    public void inject(CyroLiaReport target) {
        // Every value here is a snapshot taken at inject time: the DAOs, the account and the user
        // profile below.
        target.cyroLiaDao = getRoomDatabase().timeCardDao();
        target.coreDao = getJobDao();
        target.settingsDao = getRepository();
        target.preferencesManager = accountStoreProvider.get();
        // Can be null when no account is signed in; see getAccount().
        target.account = getAccount();
        // A new profile object read from the context at inject time.
        target.user = getBusinessAccount();
    }

    @Override
    public void inject(EditEquipmentDialog target) {
        // New loaders plus the shared resolver, account store and database manager.
        target.cursorLoaders = new CursorLoaders();
        target.contentResolver = getContentResolver();
        target.accountStoreProvider = accountStoreProvider.get();
        target.databaseManager = databaseManagerProvider.get();
    }

    @Override
    public void inject(TimeCardOnboardingFragment target) {
        // Only the account store.
        target.mPreferencesManager = accountStoreProvider.get();
    }

    @Override
    public void inject(CreateJha target) {
        // The sessionLoader and eventBusRegistrar fields receive the shared account store and bus.
        target.sessionLoader = accountStoreProvider.get();
        target.eventBusRegistrar = eventBusProvider.get();
    }

    @Override
    public void inject(ResourceRecyclerView target) {
        // Same pair as CyroLiaRecyclerView.
        target.contentResolver = getContentResolver();
        target.preferences = accountStoreProvider.get();
    }

    @Override
    public void inject(CostCodeAnalysisFragment target) {
        // The accessController field receives the account store.
        target.accessController = accountStoreProvider.get();
    }

    @Override
    public void inject(SentJHAListTab target) {
        // Both DAOs come from the database signed in at inject time.
        target.equipmentDao = getJobDao();
        target.safetyDao = getRoomDatabase().sentJhaDao();
    }

    @Override
    public void inject(MaterialSelectionFragment target) {
        // Setter injection of the shared database manager and account store.
        target.setRepository(databaseManagerProvider.get());
        target.setSessionProvider(accountStoreProvider.get());
    }

    @Override
    public void inject(ScheduleFragment target) {
        // The shared resolver and a new CursorLoaders.
        target.contentResolver = getContentResolver();
        target.cursorLoaderFactory = new CursorLoaders();
    }

    @Override
    public void inject(EmployeeHourDialog target) {
        // Only the database manager.
        target.mManager = databaseManagerProvider.get();
    }

    @Override
    public void inject(PhotoSwipeFragment target) {
        // The shared database manager and bus.
        target.mManager = databaseManagerProvider.get();
        target.eventBus = eventBusProvider.get();
    }

    @Override
    public void inject(QuantityFragment.QuantityState target) {
    }

    @Override
    public void inject(HazardsJhaFragment target) {
        // Only the account store, as for PpeJhaFragment.
        target.businessUnitSource = accountStoreProvider.get();
    }

    @Override
    public void inject(SendJhaDialogFragment target) {
        // The jhaSender field receives the cached DatabaseManager.
        target.jhaSender = databaseManagerProvider.get();
    }

    @Override
    public void inject(MaintenanceDetailActivity target) {
        // The two maintenance screens receive the same three shared objects.
        target.mManager = databaseManagerProvider.get();
        target.mPrefsManager = accountStoreProvider.get();
        target.mBus = eventBusProvider.get();
    }

    @Override
    public void inject(MaintenanceSelectionActivity target) {
        // Same bindings as MaintenanceDetailActivity.
        target.mManager = databaseManagerProvider.get();
        target.mPrefsManager = accountStoreProvider.get();
        target.mBus = eventBusProvider.get();
    }

    @Override
    public void inject(EmployeePicker target) {
        // The shared account store, database manager and bus.
        target.preferences = accountStoreProvider.get();
        target.database = databaseManagerProvider.get();
        target.eventBus = eventBusProvider.get();
    }

    @Override
    public void inject(DatabaseHelper target) {
        // Only the account store.
        target.accountManager = accountStoreProvider.get();
    }

    @Override
    public void inject(JobAnalysisDetailsFragment target) {
        // The featureProvider field receives the account store.
        target.featureProvider = accountStoreProvider.get();
    }

    @Override
    public void inject(AccountListLoader target) {
        // apiService receives the HeavyJobApi and tokenProvider the DatabaseManager, whatever the
        // field names suggest.
        target.apiService = coreRepositoryProvider.get();
        target.authProvider = accountStoreProvider.get();
        target.tokenProvider = databaseManagerProvider.get();
    }

    @Override
    public void inject(PhotoActivity target) {
        // Field and setter injection mixed: the bus goes through setEventBus, the rest into
        // fields.
        target.mManager = databaseManagerProvider.get();
        target.mPreferencesManager = accountStoreProvider.get();
        target.setEventBus(eventBusProvider.get());
        target.mClock = clockProvider.get();
    }

    @Override
    public void inject(SettingsFragment target) {
    }

    @Override
    public void inject(JobSelectionFragment target) {
        // Only the account store.
        target.accountInfo = accountStoreProvider.get();
    }

    @Override
    public void inject(CopyTimeCardDialog target) {
        // The shared account store and database manager.
        target.mPrefManager = accountStoreProvider.get();
        target.mDbManager = databaseManagerProvider.get();
    }

    @Override
    public void inject(EditEmployeeDialog target) {
        // The short field names receive the resolver, new loaders, the account store and the bus.
        target.cr = getContentResolver();
        target.cl = new CursorLoaders();
        target.asp = accountStoreProvider.get();
        target.eb = eventBusProvider.get();
        target.asp = accountStoreProvider.get();
    }

    @Override
    public void inject(TimeCardGridFragment target) {
        // The shared store and bus, new loaders and the database manager.
        target.mPrefManager = accountStoreProvider.get();
        target.mBus = eventBusProvider.get();
        target.mFactory = new CursorLoaders();
        target.mDatabaseManager = databaseManagerProvider.get();
    }

    @Override
    public void inject(PpeJhaFragment target) {
        // Only the account store.
        target.businessUnitSource = accountStoreProvider.get();
    }

    @Override
    public void inject(PhotoDetailViewHolder target) {
        // The shared bus, clock and account store.
        target.bus = eventBusProvider.get();
        target.clock = clockProvider.get();
        target.preferencesManager = accountStoreProvider.get();
        // The photo and diary DAOs are both taken from the database signed in at inject time.
        target.photoDao = getRoomDatabase().photoDao();
        target.diaryDao = getRoomDatabase().diaryDao();
    }

    @Override
    public void inject(PhotoSelectionFragment target) {
        // The shared database manager and account store.
        target.manager = databaseManagerProvider.get();
        target.preferencesManager = accountStoreProvider.get();
    }

    /** Fills the application's injected fields; BaseApplication calls it once, before onCreate. */
    @Override
    public void initApp(HCSSMobileApp app) {
        // Stores the factory that WorkManager uses. Each call to hiltWorkerFactory() builds a new
        // one, so this stored instance is the only one the application keeps.
        app.workerFactory = hiltWorkerFactory();
        // The cached manager (id 2), the same one SendManager and the chat client receive.
        app.notificationsManager = notificationsManager();
    }

    @Override
    public void inject(LauncherActivity launcherActivity) {
        // The shared bus and account store.
        launcherActivity.bus = eventBusProvider.get();
        launcherActivity.sharedPreferencesManager = accountStoreProvider.get();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call returns a new ComponentRef built over this component.
        return new ComponentRef(this);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // Each call returns a new builder that keeps nothing.
        return new ServiceComponentBuilder() {
            @Override
            public ServiceComponentBuilder service(android.app.Service service) {
                // The Service passed in is not stored, so every service component is built the
                // same way whichever service asks.
                return this;
            }

            @Override
            public JhaDownloadInjector build() {
                // Every service component is a JhaDownloadInjector over this same AppComponent, so
                // it shares the component's cached bindings.
                return new JhaDownloadInjector(AppComponent.this);
            }
        };
    }

    /** No module turns the fragment getContext() fix off. */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // An immutable empty set: this component contributes no value for that flag.
        return ImmutableSet.of();
    }

    /**
     * Creates each binding of the component by id: the application-wide objects, and the assisted
     * factory of each worker, which reads the worker's dependencies back from this component.
     */
    public static final class ProviderFactory<T> implements Provider<T> {
        /**
         * Back reference used by get() to reach the context and other providers. The worker
         * factories read it through the ProviderFactory passed to them.
         */
        public final AppComponent appComponent;
        /**
         * Selects the case in get(); set once by the constructor of AppComponent.
         */
        public final int id;

        public ProviderFactory(AppComponent appComponent, int id) {
            this.appComponent = appComponent;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // Called only through the wrapping DoubleCheck or SingleCheck, except for id 12, which
            // runs on every get. A case that reads another provider, such as networkProvider,
            // creates that object on demand.
            switch (id) {
                // The process-wide default EventBus, so code that calls EventBus.getDefault()
                // directly shares this same bus.
                case 0: return (T) EventBus.getDefault();
                case 1: return (T) new AccountStoreProvider(appComponent.context());
                case 2: return (T) new NotificationsManager(appComponent.context());
                case 3: return (T) new DatabaseManager(appComponent.context());
                case 4: return (T) new Clock();
                // Built with the context, a new OkHttpClient and a new Gson. Because id 5 is
                // cached, this is the only Network the component creates.
                case 5: return (T) new Network(appComponent.context(), appComponent.okHttpClient(), appComponent.gson());
                // Cases 6 to 23 and 27 to 29 all go through the one cached Network, so the first
                // of them to run also creates the Network.
                case 6: return (T) appComponent.networkProvider.get().create(EventsApi.class);
                case 7: return (T) appComponent.networkProvider.get().create(FilesApi.class);
                case 8: return (T) appComponent.networkProvider.get().create(TimeCardApi.class);
                case 9: return (T) appComponent.networkProvider.get().create(HeavyJobApi.class);
                case 10: return (T) appComponent.networkProvider.get().create(UnifiedDataApi.class);
                // Reads a static field, so the cached value is whatever that field holds at the
                // first get.
                case 11: return (T) dispatch.Hub.dispatcherHolder;
                // Reads getAccount() at each get. For example, a get after a sign-in returns a
                // SendManager for the new account, while one made earlier keeps the old one.
                case 12: return (T) new SendManager(appComponent.context(), appComponent.databaseManagerProvider.get(),
                        appComponent.getAccount(), appComponent.clockProvider.get(), appComponent.notificationsManager(),
                        appComponent.dispatcherHolderProvider.get());
                case 13: return (T) appComponent.networkProvider.get().create(UserApi.class);
                case 14: return (T) appComponent.networkProvider.get().create(FieldIdentityApi.class);
                case 15: return (T) appComponent.networkProvider.get().create(FormsApi.class);
                case 16: return (T) appComponent.networkProvider.get().create(InspectionChangeApi.class);
                case 17: return (T) appComponent.networkProvider.get().create(DiaryApi.class);
                case 18: return (T) appComponent.networkProvider.get().create(MaterialApi.class);
                case 19: return (T) appComponent.networkProvider.get().create(MeetingsApi.class);
                case 20: return (T) appComponent.networkProvider.get().create(ScheduleApi.class);
                case 21: return (T) appComponent.networkProvider.get().create(SafetyMobileApi.class);
                case 22: return (T) appComponent.networkProvider.get().create(SafetyApi.class);
                case 23: return (T) appComponent.networkProvider.get().create(CameraHelper.class);
                // A plain constructor; no Network or context is involved.
                case 24: return (T) new sync.FormRenderer();
                case 25: return (T) new database.Database();
                // Built once with the Application from the module, the IO dispatcher, the chat and
                // credentials services made through Network, a new RemoteConfigLoader, the account
                // store and the notifications manager.
                case 26: return (T) new ChatClientManagerImpl(
                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule),
                        Dispatchers.getIO(), appComponent.networkProvider.get().create(ChatApi.class),
                        appComponent.networkProvider.get().create(CredentialsApi.class), new RemoteConfigLoader(),
                        appComponent.accountStoreProvider.get(), appComponent.notificationsManager());
                case 27: return (T) appComponent.networkProvider.get().create(FormsApiV1.class);
                case 28: return (T) appComponent.networkProvider.get().create(CredentialService.class);
                case 29: return (T) appComponent.networkProvider.get().create(HcssRequestApi.class);
                // Passes this ProviderFactory, not the component; the factory reaches the
                // component's bindings through its appComponent field.
                case 100: return (T) new CoreSyncWorkerFactory(this);
                case 101: return (T) new DiarySyncWorkerFactory(this);
                case 102: return (T) new FormAttachmentWorkerFactory(this);
                case 103: return (T) new FormSetupDataWorkerFactory(this);
                case 104: return (T) new FormSyncWorkerFactory(this);
                case 105: return (T) new IncidentSyncWorkerFactory(this);
                case 106: return (T) new InspectionSyncWorkerFactory(this);
                case 107: return (T) new JhaPdfUrlWorkerFactory(this);
                case 108: return (T) new MainSyncWorkerFactory(this);
                case 109: return (T) new MaintenanceSyncWorkerFactory(this);
                case 110: return (T) new MaterialSyncWorkerFactory(this);
                case 111: return (T) new MeetingsSyncWorkerFactory(this);
                case 112: return (T) new MyFieldSyncWorkerFactory(this);
                case 113: return (T) new NearMissOptionsWorkerFactory(this);
                case 114: return (T) new ObservationSyncWorkerFactory(this);
                case 115: return (T) new PhotoSyncWorkerFactory(this);
                case 116: return (T) new RecordedFormPdfWorkerFactory(this);
                case 117: return (T) new RejectedTimeCardWorkerFactory(this);
                case 118: return (T) new SafetySyncWorkerFactory(this);
                case 119: return (T) new TimeCardSyncWorkerFactory(this);
                // Reached only if a constructor id has no case here. The AssertionError carries
                // the id, for example 30.
                default: throw new AssertionError(id);
            }
        }
    }
}
