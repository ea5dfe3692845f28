/*
 * Activity-level injection component. Each overridden method fills the public fields of one
 * activity type from the shared AppComponent, either through a provider field's get() or through a
 * component getter. It also builds what sits below an activity: fragmentComponentBuilder() returns
 * an ActivityBinding whose build() gives a DialogMembersInjector for fragments and dialogs. The
 * view-model factory pairs getViewModelKeys() with a ViewModelBuilder over the same app and scoped
 * components. The class caches nothing itself, so two fields share one object only if the
 * component's provider or getter hands back the same instance. Helpers such as jhaManager()
 * construct a new object on every call.
 */
package app.injection2;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import java.util.Map;

import android.content.Context;

import app.dao.EntityDao2;
import app.data.AccountStoreProvider;
import app.jha.JhaManager;
import app.remoteconfig.RemoteConfigLoader;
import app.util.ViewModelBuilder;

import com.solbetor.hcssmobile.analysis.CostCodeAnalysisActivity;
import com.solbetor.hcssmobile.dashboard.DashboardActivity;
import com.solbetor.hcssmobile.diary.DiaryActivity;
import com.solbetor.hcssmobile.forms.add.AddFormsActivity;
import com.solbetor.hcssmobile.forms.detail.FormDetailActivity;
import com.solbetor.hcssmobile.forms.selection.FormSelectionActivity;
import com.solbetor.hcssmobile.history.HistoryActivity;
import com.solbetor.hcssmobile.inspections.add.AddNewInspectionActivity;
import com.solbetor.hcssmobile.inspections.detail.EditFollowUpActivity;
import com.solbetor.hcssmobile.inspections.detail.EditInspectionActivity;
import com.solbetor.hcssmobile.inspections.selection.InspectionPdfActivity;
import com.solbetor.hcssmobile.inspections.selection.InspectionsActivity;
import com.solbetor.hcssmobile.landing.ChatLoadingActivity;
import com.solbetor.hcssmobile.meetings.MeetingSelectionActivity;
import com.solbetor.hcssmobile.meetings.detail.MeetingDetailActivity;
import com.solbetor.hcssmobile.observation.ObservationActivity;
import com.solbetor.hcssmobile.safety.jha.selection.JhaSelectionActivity;
import com.solbetor.hcssmobile.safety.nearmisses.NearMissActivity;
import com.solbetor.hcssmobile.safety.skills.SkillsAddUpdate;
import com.solbetor.hcssmobile.safety.skills.SkillsDetail;
import com.solbetor.hcssmobile.safety.skills.SkillsMain;
import com.solbetor.hcssmobile.safety.skills.SkillsViewModel;
import com.solbetor.hcssmobile.settings.SettingsActivity;
import com.solbetor.hcssmobile.settings.SettingsChangeUser;
import com.solbetor.hcssmobile.ixnotia.ReportActivity;
import com.solbetor.hcssmobile.ixnotia.TimeCardLoadingActivity;
import com.solbetor.hcssmobile.ixnotia.CyroLiaActivity;
import com.solbetor.hcssmobile.utility.BaseActivity;

public final class ActivityMembersInjector extends AppInterfaceHub {
    public final AppComponent component;
    public final ScopedComponent scopedComponent;
    /**
     * self is simply this. It goes to each ActivityBinding so the fragment-level injector can call
     * back here, for example through getHiltInternalFactoryFactory().
     */
    public final ActivityMembersInjector self = this;

    public ActivityMembersInjector(AppComponent component, ScopedComponent scopedComponent) {
        this.component = component;
        this.scopedComponent = scopedComponent;
    }

    /**
     * Several fields take getters whose names differ from the field: settingsDao gets
     * getRepository(), preferenceHelper gets getJobDao(). Match by getter, not by name.
     */
    @Override
    public final void bindActivity(DashboardActivity dashboardActivity) {
        // prefManager and preferencesManager come from two separate get() calls; they hold one
        // object only if accountStoreProvider returns the same instance each time.
        dashboardActivity.prefManager = component.accountStoreProvider.get();
        // chatClientManager has its own provider field, and every chatClientManager in this class
        // is filled from it.
        dashboardActivity.chatClientManager = component.chatClientManager.get();
        dashboardActivity.account = component.getAccount();
        dashboardActivity.preferencesManager = component.accountStoreProvider.get();
        // databaseManager and bus come from provider get() calls, while the repository-like fields
        // below come from component getter methods.
        dashboardActivity.databaseManager = component.databaseManagerProvider.get();
        dashboardActivity.bus = component.eventBusProvider.get();
        dashboardActivity.settingsStore = component.clockProvider.get();
        dashboardActivity.settingsDao = component.getRepository();
        dashboardActivity.preferenceHelper = component.getJobDao();
        // notificationsManager() is a component method, not a provider. ChatLoadingActivity
        // receives its notificationsManager the same way.
        dashboardActivity.notificationsManager = component.notificationsManager();
    }

    @Override
    public final ActivityBinding fragmentComponentBuilder() {
        // Each call returns a new ActivityBinding that carries this injector. Its build() then
        // produces the DialogMembersInjector used for fragments and dialogs.
        return new ActivityBinding(component, scopedComponent, self);
    }

    @Override
    public final ViewModelBuilder getViewModelComponentBuilder() {
        // A new ViewModelBuilder is made on every call over the same two components, so no
        // view-model creation state is kept in this class.
        return new ViewModelBuilder(component, scopedComponent);
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The key map says which view-model classes may be created, and the builder creates them.
        // DialogMembersInjector delegates to this method, so fragments and their activity work
        // from one key set.
        Map<Class<?>, Boolean> keys = getViewModelKeys();
        // A separate ViewModelBuilder is built here instead of calling
        // getViewModelComponentBuilder(). Both are constructed from the same two components.
        ViewModelBuilder builder = new ViewModelBuilder(component, scopedComponent);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys, builder);
    }

    /**
     * Returns a new JhaManager on every call, so JhaSelectionActivity and CyroLiaActivity each
     * get their own. Constructor order: context, session store, getJobDao(), getCardRepository(),
     * getContentResolver2(), getBusinessAccount().
     */
    public final JhaManager jhaManager() {
        // provideContext reads the application context held by the component's module.
        // checkNotNullFromProvides throws a NullPointerException if that is null, so a JhaManager
        // is never built with a null context.
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        Preconditions.checkNotNullFromProvides(context);
        // Each argument is fetched fresh from the component here. Values the calling injector
        // method already stored on its activity are not reused.
        return new JhaManager(context, component.accountStoreProvider.get(), component.getJobDao(), component.getCardRepository(), component.getContentResolver(), component.getBusinessAccount());
    }

    // Keys of the view models that the factory may create
    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        // 27 is the number of keys added below; when a key is added or removed, change it to the
        // new count.
        ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(27);
        // Every entry shares the same Boolean.TRUE value, so entries differ only by their name.
        Boolean value = Boolean.TRUE;
        // Keys are class names held as strings, so building the map does not load the listed
        // classes. A name must equal the class's binary name to be found.
        builder.put("c9.A", value);
        builder.put("app.forms.add.AddFormsViewModel", value);
        builder.put("com.solbetor.hcssmobile.inspections.add.AddNewInspectionViewModel", value);
        builder.put("Oa.h", value);
        builder.put("c9.T0", value);
        builder.put("app.chat5.ChatActivityViewModel", value);
        builder.put("com.solbetor.hcssmobile.dashboard.DashboardViewModel", value);
        builder.put("com.solbetor.hcssmobile.diary.DiaryViewModel", value);
        builder.put("app.inspections.ui.NoteAttachmentViewModel", value);
        builder.put("app.inspections.ui.EditInspectionViewModel", value);
        builder.put("employees.EmployeeDialogViewModel", value);
        builder.put("app.equipment.dialog.EquipmentDialogViewModel", value);
        builder.put("com.solbetor.hcssmobile.forms.detail.FormDetailViewModel", value);
        builder.put("com.solbetor.hcssmobile.forms.selection.FormFilterViewModel", value);
        builder.put("Oa.D0", value);
        builder.put("H9.i", value);
        builder.put("com.solbetor.hcssmobile.incidents.detail.IncidentDetailViewModel", value);
        builder.put("K9.f", value);
        builder.put("app.incidents.selection.IncidentSelectionViewModel", value);
        builder.put("com.solbetor.hcssmobile.inspections.selection.InspectionsViewModel", value);
        builder.put("app.clicks.AccountSettings", value);
        builder.put("jobs.JobDialogViewModel", value);
        builder.put("c9.Y2", value);
        builder.put("app.meetingdetail.MeetingDetailViewModel", value);
        builder.put("com.solbetor.hcssmobile.dialogs.SelectSentJhaDialogViewModel", value);
        builder.put("Ua.r", value);
        builder.put("Ua.y", value);
        builder.put("app.injection.RepositoryViewModel", value);
        // ImmutableMap.Builder.build() throws IllegalArgumentException on a duplicate key, so each
        // name may appear only once in the list above.
        ImmutableMap<String, Boolean> map = builder.build();
        // LazyClassKeyMap lets callers look up by Class while the entries stay keyed by name,
        // resolving a class only when it is asked for.
        return LazyClassKeyMap.of(map);
    }

    @Override
    public final void injectInspectionsActivity(InspectionsActivity inspectionsActivity) {
        inspectionsActivity.prefManager = component.accountStoreProvider.get();
        inspectionsActivity.chatClientManager = component.chatClientManager.get();
        inspectionsActivity.bus = component.eventBusProvider.get();
        inspectionsActivity.account = component.getAccount();
        // This is filled last, from a second get() on the same provider that gave prefManager at
        // the top of this method.
        inspectionsActivity.preferencesManager = component.accountStoreProvider.get();
    }

    @Override
    public final void injectAddFormsActivity(AddFormsActivity addFormsActivity) {
        addFormsActivity.prefManager = component.accountStoreProvider.get();
        addFormsActivity.chatClientManager = component.chatClientManager.get();
        // bus comes from eventBusProvider, the source of every bus, eventBus and mBus field in
        // this class.
        addFormsActivity.bus = component.eventBusProvider.get();
        component.getAccount();
    }

    @Override
    public final void injectSkillsAddUpdate(SkillsAddUpdate skillsAddUpdate) {
        // sessionProvider is filled from accountStoreProvider. This activity receives neither
        // prefManager nor chatClientManager from this method.
        skillsAddUpdate.sessionProvider = component.accountStoreProvider.get();
        skillsAddUpdate.dataProvider = component.databaseManagerProvider.get();
        skillsAddUpdate.safetyRepository = component.getCardRepository();
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        Preconditions.checkNotNullFromProvides(context);
        // A new SkillsViewModel is constructed directly instead of taken from a provider, so this
        // screen owns its own instance. Its arguments are the checked context,
        // getCardRepository(), getRepository() and one more accountStoreProvider.get().
        skillsAddUpdate.skillsManager = new SkillsViewModel(context, component.getCardRepository(), component.getRepository(), component.accountStoreProvider.get());
    }

    @Override
    public final void injectSkillsMain(SkillsMain skillsMain) {
        skillsMain.prefManager = component.accountStoreProvider.get();
        skillsMain.chatClientManager = component.chatClientManager.get();
        skillsMain.eventBus = component.eventBusProvider.get();
        skillsMain.preferencesManager = component.accountStoreProvider.get();
        // jobRepository takes getJobDao(), the getter DashboardActivity stores as
        // preferenceHelper.
        skillsMain.jobRepository = component.getJobDao();
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
        Preconditions.checkNotNullFromProvides(context);
        // This is built the same way as in injectSkillsAddUpdate. Each call runs new, so
        // SkillsMain and SkillsAddUpdate never share a SkillsViewModel.
        skillsMain.skillsViewModel = new SkillsViewModel(context, component.getCardRepository(), component.getRepository(), component.accountStoreProvider.get());
    }

    @Override
    public final void injectSkillsDetail(SkillsDetail skillsDetail) {
        skillsDetail.prefManager = component.accountStoreProvider.get();
        skillsDetail.chatClientManager = component.chatClientManager.get();
        skillsDetail.sessionProvider = component.accountStoreProvider.get();
        // jhaRepository gets getCardRepository() and employeeRepository gets getJobDao(); neither
        // field name matches the getter that fills it.
        skillsDetail.jhaRepository = component.getCardRepository();
        skillsDetail.employeeRepository = component.getJobDao();
    }

    @Override
    public final void injectJhaSelectionActivity(JhaSelectionActivity jhaSelectionActivity) {
        jhaSelectionActivity.prefManager = component.accountStoreProvider.get();
        jhaSelectionActivity.chatClientManager = component.chatClientManager.get();
        jhaSelectionActivity.bus = component.eventBusProvider.get();
        AccountStoreProvider sessionStore = component.accountStoreProvider.get();
        // adapterHolder receives the JhaManager built by jhaManager(), a new instance for this
        // activity alone.
        jhaSelectionActivity.adapterHolder = jhaManager();
    }

    @Override
    public final void inject(FormDetailActivity formDetailActivity) {
        formDetailActivity.prefManager = component.accountStoreProvider.get();
        formDetailActivity.chatClientManager = component.chatClientManager.get();
        // sendManager is the only field in this class drawn from sendManagerProvider.
        formDetailActivity.sendManager = component.sendManagerProvider.get();
        formDetailActivity.preferencesManager = component.accountStoreProvider.get();
        formDetailActivity.bus = component.eventBusProvider.get();
    }

    @Override
    public final void accept(NearMissActivity nearMissActivity) {
        nearMissActivity.prefManager = component.accountStoreProvider.get();
        nearMissActivity.chatClientManager = component.chatClientManager.get();
        nearMissActivity.bus = component.eventBusProvider.get();
        nearMissActivity.preferencesManager = component.accountStoreProvider.get();
        nearMissActivity.safetyDao = component.getCardRepository();
        nearMissActivity.account = component.getAccount();
        // accountUser takes getBusinessAccount(), a separate getter from the getAccount() used for
        // account on the line before.
        nearMissActivity.accountUser = component.getBusinessAccount();
        // photoDao comes from getTimeCardDao2() and mainDao from getTimeCardService(). The same
        // getTimeCardService() also fills ObservationActivity's syncHelper, CyroLiaActivity's
        // syncScheduler and EditInspectionActivity's mainDao.
        nearMissActivity.photoDao = component.getTimeCardDao2();
        nearMissActivity.mainDao = component.getTimeCardService();
        nearMissActivity.settingsDao = component.getRepository();
    }

    @Override
    public final void injectObservationActivity(ObservationActivity observationActivity) {
        observationActivity.prefManager = component.accountStoreProvider.get();
        observationActivity.chatClientManager = component.chatClientManager.get();
        // observationDao() is read from the Room database object. The not-null check throws before
        // the field is assigned, so observationsDao is never left holding null.
        EntityDao2 observationsDao = component.getRoomDatabase().observationDao();
        Preconditions.checkNotNullFromProvides(observationsDao);
        observationActivity.observationsDao = observationsDao;
        observationActivity.settingsDao = component.getRepository();
        observationActivity.syncHelper = component.getTimeCardService();
        observationActivity.eventBus = component.eventBusProvider.get();
        observationActivity.account = component.getAccount();
    }

    @Override
    public final void injectDiaryActivity(DiaryActivity diaryActivity) {
        diaryActivity.prefManager = component.accountStoreProvider.get();
        diaryActivity.chatClientManager = component.chatClientManager.get();
        diaryActivity.accountStore = component.accountStoreProvider.get();
        diaryActivity.databaseManager = component.databaseManagerProvider.get();
        // employee comes from getEmployee(), which no other method in this class uses.
        diaryActivity.employee = component.getEmployee();
        diaryActivity.clock = component.clockProvider.get();
        diaryActivity.eventBus = component.eventBusProvider.get();
        // weatherEndpoint is created on each injection by calling create(api.WeatherApi.class) on
        // the object networkProvider returns. This class does not cache it.
        diaryActivity.weatherEndpoint = component.networkProvider.get().create(api.WeatherApi.class);
    }

    @Override
    public final void injectSettingsActivity(SettingsActivity settingsActivity) {
        settingsActivity.prefManager = component.accountStoreProvider.get();
        settingsActivity.chatClientManager = component.chatClientManager.get();
        // The m-prefixed fields come from the same two providers used for preferences and the
        // database manager elsewhere. HistoryActivity is filled the same way.
        settingsActivity.mPreferencesManager = component.accountStoreProvider.get();
        settingsActivity.mDatabaseManager = component.databaseManagerProvider.get();
    }

    @Override
    public final void injectSettingsChangeUser(SettingsChangeUser settingsChangeUser) {
        settingsChangeUser.prefManager = component.accountStoreProvider.get();
        settingsChangeUser.chatClientManager = component.chatClientManager.get();
        settingsChangeUser.sessionManager = component.accountStoreProvider.get();
        // requestService is the only field in this class taken from userApiProvider.
        settingsChangeUser.requestService = component.userApiProvider.get();
    }

    @Override
    public final void inject(BaseActivity baseActivity) {
        // These two fields are set first, in this order, by most other methods of this class.
        // TimeCardLoadingActivity, ChatLoadingActivity and SkillsAddUpdate are the exceptions.
        baseActivity.prefManager = component.accountStoreProvider.get();
        baseActivity.chatClientManager = component.chatClientManager.get();
    }

    @Override
    public final void onFollowUpActivity(EditFollowUpActivity editFollowUpActivity) {
        // Only the common pair is set, as for BaseActivity and AddNewInspectionActivity.
        editFollowUpActivity.prefManager = component.accountStoreProvider.get();
        editFollowUpActivity.chatClientManager = component.chatClientManager.get();
    }

    @Override
    public final void onEditInspection(EditInspectionActivity editInspectionActivity) {
        editInspectionActivity.prefManager = component.accountStoreProvider.get();
        editInspectionActivity.chatClientManager = component.chatClientManager.get();
        editInspectionActivity.mainDao = component.getTimeCardService();
        // inspectionsDao takes getDocumentDao(). EditFollowUpDialogFragment reads the same getter
        // into its own inspectionsDao.
        editInspectionActivity.inspectionsDao = component.getDocumentDao();
    }

    @Override
    public final void attachTo(AddNewInspectionActivity addNewInspectionActivity) {
        addNewInspectionActivity.prefManager = component.accountStoreProvider.get();
        addNewInspectionActivity.chatClientManager = component.chatClientManager.get();
    }

    @Override
    public final void injectPdfActivity(InspectionPdfActivity inspectionPdfActivity) {
        inspectionPdfActivity.prefManager = component.accountStoreProvider.get();
        inspectionPdfActivity.chatClientManager = component.chatClientManager.get();
        AccountStoreProvider preferencesManager = component.accountStoreProvider.get();
        // inspectionsApi is the only field in this class filled from inspectionApiProvider.
        inspectionPdfActivity.inspectionsApi = component.inspectionApiProvider.get();
        component.getAccount();
        // The same Dispatchers.IO value goes to the dispatcher fields set in DialogMembersInjector,
        // including TMReportFragment's syncQueue.
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        Preconditions.checkNotNullFromProvides(ioDispatcher);
        // The field is assigned only after the not-null check on Dispatchers.IO has passed.
        inspectionPdfActivity.ioDispatcher = ioDispatcher;
    }

    @Override
    public final void inject(TimeCardLoadingActivity timeCardLoadingActivity) {
        // This activity takes no prefManager or chatClientManager. cyroLiaDao is filled from
        // getTimeCardDao(), the getter behind CyroLiaActivity's timeCardRepository.
        timeCardLoadingActivity.cyroLiaDao = component.getTimeCardDao();
        timeCardLoadingActivity.preferencesManager = component.accountStoreProvider.get();
        timeCardLoadingActivity.account = component.getAccount();
    }

    @Override
    public final void onTimeCardActivity(CyroLiaActivity cyroLiaActivity) {
        cyroLiaActivity.prefManager = component.accountStoreProvider.get();
        cyroLiaActivity.chatClientManager = component.chatClientManager.get();
        // settings is a separate accountStoreProvider.get() call, distinct from the one that
        // filled prefManager.
        cyroLiaActivity.settings = component.accountStoreProvider.get();
        cyroLiaActivity.eventBus = component.eventBusProvider.get();
        cyroLiaActivity.resolver = component.getContentResolver();
        cyroLiaActivity.account = component.getAccount();
        cyroLiaActivity.userSession = component.getBusinessAccount();
        cyroLiaActivity.timeCardRepository = component.getTimeCardDao();
        cyroLiaActivity.syncScheduler = component.getTimeCardService();
        // costCodeLookup and jobSource are filled from getJobDao() and getRepository().
        // DashboardActivity stores these same getters as preferenceHelper and settingsDao.
        cyroLiaActivity.costCodeLookup = component.getJobDao();
        cyroLiaActivity.jobSource = component.getRepository();
        // This is set last. jhaManager() calls accountStoreProvider.get(), getJobDao(),
        // getContentResolver() and getBusinessAccount() again instead of reusing the values stored
        // above.
        cyroLiaActivity.jhaManager = jhaManager();
    }

    @Override
    public final void onHistoryActivity(HistoryActivity historyActivity) {
        historyActivity.prefManager = component.accountStoreProvider.get();
        historyActivity.chatClientManager = component.chatClientManager.get();
        historyActivity.mPreferencesManager = component.accountStoreProvider.get();
        historyActivity.mDatabaseManager = component.databaseManagerProvider.get();
    }

    @Override
    public final void inject(MeetingSelectionActivity meetingSelectionActivity) {
        meetingSelectionActivity.prefManager = component.accountStoreProvider.get();
        meetingSelectionActivity.chatClientManager = component.chatClientManager.get();
        // Two pairs draw on one source each: prefManager and mPrefManager from accountStoreProvider,
        // mManager and mDbManager from databaseManager. mAuthHelper takes settingsStore.
        meetingSelectionActivity.mAuthHelper = component.clockProvider.get();
        meetingSelectionActivity.mManager = component.databaseManagerProvider.get();
        // mBus comes from eventBusProvider, like every bus field in this class.
        meetingSelectionActivity.mBus = component.eventBusProvider.get();
        meetingSelectionActivity.mPrefManager = component.accountStoreProvider.get();
        meetingSelectionActivity.mDbManager = component.databaseManagerProvider.get();
    }

    @Override
    public final void inject(CostCodeAnalysisActivity costCodeAnalysisActivity) {
        costCodeAnalysisActivity.prefManager = component.accountStoreProvider.get();
        costCodeAnalysisActivity.chatClientManager = component.chatClientManager.get();
        // companyIdResolver and dataComponent come from accountStoreProvider and
        // databaseManagerProvider, the same sources as prefManager and DashboardActivity's
        // databaseManager.
        costCodeAnalysisActivity.companyIdResolver = component.accountStoreProvider.get();
        costCodeAnalysisActivity.dataComponent = component.databaseManagerProvider.get();
    }

    @Override
    public final void visit(ReportActivity reportActivity) {
        reportActivity.prefManager = component.accountStoreProvider.get();
        reportActivity.chatClientManager = component.chatClientManager.get();
        // reportManager is filled from accountStoreProvider, the same provider as prefManager.
        reportActivity.reportManager = component.accountStoreProvider.get();
    }

    @Override
    public final void inject(ChatLoadingActivity chatLoadingActivity) {
        chatLoadingActivity.account = component.getAccount();
        chatLoadingActivity.preferencesManager = component.accountStoreProvider.get();
        chatLoadingActivity.settingsDao = component.getRepository();
        chatLoadingActivity.notificationsManager = component.notificationsManager();
        // Here chatClientManager is set after the other component values instead of first.
        chatLoadingActivity.chatClientManager = component.chatClientManager.get();
        // remoteConfig is a new RemoteConfigLoader built with no component input, so each
        // injection gives the activity its own loader.
        chatLoadingActivity.remoteConfig = new RemoteConfigLoader();
    }

    @Override
    public final void attach(FormSelectionActivity formSelectionActivity) {
        formSelectionActivity.prefManager = component.accountStoreProvider.get();
        formSelectionActivity.chatClientManager = component.chatClientManager.get();
        // This is the same field set as AddFormsActivity: prefManager, chatClientManager and bus.
        formSelectionActivity.bus = component.eventBusProvider.get();
        component.getAccount();
    }

    @Override
    public final void onActivityAvailable(MeetingDetailActivity meetingDetailActivity) {
        meetingDetailActivity.prefManager = component.accountStoreProvider.get();
        meetingDetailActivity.chatClientManager = component.chatClientManager.get();
        meetingDetailActivity.mManager = component.databaseManagerProvider.get();
        // prefManager2 takes a second get() from the provider behind prefManager.
        meetingDetailActivity.prefManager2 = component.accountStoreProvider.get();
        meetingDetailActivity.bus = component.eventBusProvider.get();
        // dao comes from getDao(). MeetingCopyAttendeeDialog also reads that getter into its
        // meetingDao.
        meetingDetailActivity.dao = component.getDao();
    }

    public static final class SwitchIds {
        public static final int PROVIDER_INDEX = 0;
    }
}
