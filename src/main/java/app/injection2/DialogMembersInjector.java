/*
 * Fragment- and dialog-level injection component. Each overridden method copies objects from the
 * shared AppComponent into the public fields of one fragment or dialog type, through provider
 * get() calls and component getters, and sometimes a CursorLoaders built on the spot.
 * ActivityBinding.build() creates it with the app component and the activity's
 * ActivityMembersInjector. The only thing it takes from that injector is the view-model factory,
 * so fragments use the same view-model keys as their activity. It holds no other state, so each
 * injection call is independent of earlier ones.
 */
package app.injection2;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import dagger.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.solbetor.hcssmobile.dialogs.EmployeeDialog;
import com.solbetor.hcssmobile.dialogs.JobDialog;
import com.solbetor.hcssmobile.diary.DiaryNoteIndexDialog;
import com.solbetor.hcssmobile.diary.DiaryPhraseDialog;
import com.solbetor.hcssmobile.forms.selection.FormSelectionFragment;
import com.solbetor.hcssmobile.inspections.detail.EditFollowUpDialogFragment;
import com.solbetor.hcssmobile.inspections.detail.EditInspectionFragment;
import com.solbetor.hcssmobile.inspections.detail.NavigateInspectionConfirmationDialog;
import com.solbetor.hcssmobile.inspections.detail.NavigateInspectionFragment;
import com.solbetor.hcssmobile.inspections.detail.SignInspectionDialogFragment;
import com.solbetor.hcssmobile.inspections.selection.FollowUpInspectionsFragment;
import com.solbetor.hcssmobile.inspections.selection.InProgressInspectionsFragment;
import com.solbetor.hcssmobile.meetings.MeetingCopyAttendeeDialog;
import com.solbetor.hcssmobile.settings.SettingsPickerFragment;
import com.solbetor.hcssmobile.settings.TransmissionFragment;
import com.solbetor.hcssmobile.ixnotia.AnalysisFragment;
import com.solbetor.hcssmobile.ixnotia.AttendanceNonUseCodeDialog;
import com.solbetor.hcssmobile.ixnotia.CostCodeDialog;
import com.solbetor.hcssmobile.ixnotia.EquipmentDialog;
import com.solbetor.hcssmobile.ixnotia.HourEntryDialog;
import com.solbetor.hcssmobile.ixnotia.PayClassDialog;
import com.solbetor.hcssmobile.ixnotia.TMDialog;
import com.solbetor.hcssmobile.ixnotia.TMReportFragment;
import com.solbetor.hcssmobile.ixnotia.TimeCardGridFragment;

import app.data.AccountStoreProvider;
import app.data.CursorLoaders;
import app.data.DatabaseManager;

public final class DialogMembersInjector extends DataInterfaceHub {

    /**
     * Both references are final and set only by the constructor. injector is consulted only by
     * getHiltInternalFactoryFactory().
     */
    public final AppComponent component;
    public final ActivityMembersInjector injector;


    public DialogMembersInjector(
            AppComponent cloudComponent,
            ActivityMembersInjector activityMembersInjector) {

        this.component = cloudComponent;
        this.injector = activityMembersInjector;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // This delegates instead of building its own factory, so the key map and ViewModelBuilder
        // come from the activity injector. That method still builds a new factory on each call.
        return injector.getHiltInternalFactoryFactory();
    }

    @Override
    public final void inject(EmployeeDialog employeeDialog) {
        // Only bus is set. This is the dialogs-package EmployeeDialog, a different type from the
        // ixnotia EmployeeDialog handled by visit(...) below.
        employeeDialog.bus = component.eventBusProvider.get();
    }

    @Override
    public final void onNavigateFragment(NavigateInspectionFragment navigateInspectionFragment) {
        AccountStoreProvider preferencesManager = component.accountStoreProvider.get();
    }

    @Override
    public final void injectTMReportFragment(TMReportFragment tMReportFragment) {
        tMReportFragment.prefManager = component.accountStoreProvider.get();
        tMReportFragment.databaseManager = component.databaseManagerProvider.get();
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // mainDispatcher takes Dispatchers.Main; syncQueue takes Dispatchers.IO, the same value the activity
        // injector gives InspectionPdfActivity as its ioDispatcher.
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        Preconditions.checkNotNullFromProvides(mainDispatcher);
        tMReportFragment.mainDispatcher = mainDispatcher;
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        Preconditions.checkNotNullFromProvides(ioDispatcher);
        // syncQueue is filled from dispatcherHolderProvider.get(), the only use of that provider
        // in this class.
        tMReportFragment.syncQueue = component.dispatcherHolderProvider.get();
    }

    @Override
    public final void attach(FormSelectionFragment formSelectionFragment) {
        // filterHelper receives accountStoreProvider.get(), the source of the preference and
        // session fields throughout this class.
        formSelectionFragment.filterHelper = component.accountStoreProvider.get();
    }

    @Override
    public final void visit(AnalysisFragment analysisFragment) {
        // AnalysisFragment takes the broadest set in this class: content resolver, session store,
        // database manager, repository, bus, gson and an API client.
        analysisFragment.contentResolver = component.getContentResolver();
        analysisFragment.sessionStore = component.accountStoreProvider.get();
        analysisFragment.databaseManager = component.databaseManagerProvider.get();
        analysisFragment.repository = component.getRepository();
        analysisFragment.bus = component.eventBusProvider.get();
        // gson comes from the component's gson() getter, and AnalysisFragment is the only target
        // here that takes it.
        analysisFragment.gson = component.gson();
        // cyroLiaApi is the only field in this class filled from timeCardApiProvider.
        analysisFragment.cyroLiaApi = component.timeCardApiProvider.get();
    }

    @Override
    public final void onEditInspectionFragment(EditInspectionFragment editInspectionFragment) {
        // Only preferencesManager is set. NavigateInspectionConfirmationDialog and
        // InProgressInspectionsFragment get the same single field.
        editInspectionFragment.preferencesManager = component.accountStoreProvider.get();
    }

    @Override
    public final void onNavigateConfirmation(NavigateInspectionConfirmationDialog navigateInspectionConfirmationDialog) {
        navigateInspectionConfirmationDialog.preferencesManager = component.accountStoreProvider.get();
    }

    @Override
    public final void injectFollowUpFragment(FollowUpInspectionsFragment followUpInspectionsFragment) {
        AccountStoreProvider preferencesManager = component.accountStoreProvider.get();
    }

    @Override
    public final void injectDiaryPhraseDialog(DiaryPhraseDialog diaryPhraseDialog) {
        diaryPhraseDialog.eventBus = this.component.eventBusProvider.get();
        AccountStoreProvider userInfoProvider = component.accountStoreProvider.get();
        DatabaseManager diaryDatabaseManager = this.component.databaseManagerProvider.get();
    }

    @Override
    public final void injectSettingsPickerFragment(SettingsPickerFragment settingsPickerFragment) {
        settingsPickerFragment.mPreferencesManager = component.accountStoreProvider.get();
        settingsPickerFragment.mBus = component.eventBusProvider.get();
        // utility takes notificationsManager(), the getter that ActivityMembersInjector stores as
        // notificationsManager on DashboardActivity and ChatLoadingActivity.
        settingsPickerFragment.utility = component.notificationsManager();
        // entityDao receives getRepository(), the getter behind settingsDao fields elsewhere.
        settingsPickerFragment.entityDao = component.getRepository();
    }

    @Override
    public final void injectTransmissionFragment(TransmissionFragment transmissionFragment) {
        transmissionFragment.settingsDao = component.getRepository();
    }

    @Override
    public final void injectDiaryNoteIndexDialog(DiaryNoteIndexDialog diaryNoteIndexDialog) {
        diaryNoteIndexDialog.mBus = component.eventBusProvider.get();
        diaryNoteIndexDialog.mPreferencesManager = component.accountStoreProvider.get();
    }
    @Override
    public final void inject(TimeCardGridFragment timeCardGridFragment) {
        timeCardGridFragment.contentResolver = component.getContentResolver();
        timeCardGridFragment.mPrefManager = component.accountStoreProvider.get();
        timeCardGridFragment.mBus = component.eventBusProvider.get();
        // mFactory is a new CursorLoaders per injection, not shared with any other fragment or
        // dialog.
        timeCardGridFragment.mFactory = new CursorLoaders();
        timeCardGridFragment.mDatabaseManager = component.databaseManagerProvider.get();
    }
    @Override
    public final void onSignDialog(SignInspectionDialogFragment signInspectionDialogFragment) {
        AccountStoreProvider preferencesManager = component.accountStoreProvider.get();
        // The field equipmentDao receives getJobDao(), the same getter that fills jobDao
        // elsewhere; the dispatcher is Dispatchers.IO.
        signInspectionDialogFragment.equipmentDao = component.getJobDao();
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        Preconditions.checkNotNullFromProvides(ioDispatcher);
        signInspectionDialogFragment.dispatcher = ioDispatcher;
    }

    @Override
    public final void onFollowUpDialog(EditFollowUpDialogFragment editFollowUpDialogFragment) {
        editFollowUpDialogFragment.preferencesManager = component.accountStoreProvider.get();
        editFollowUpDialogFragment.cursorLoaderFactory = new CursorLoaders();
        // syncManager takes getTimeCardDao2(), the getter NearMissActivity stores as photoDao.
        // inspectionsDao takes getDocumentDao(), as in EditInspectionActivity.
        editFollowUpDialogFragment.syncManager = component.getTimeCardDao2();
        editFollowUpDialogFragment.inspectionsDao = component.getDocumentDao();
    }

    @Override
    public final void injectInProgressFragment(InProgressInspectionsFragment inProgressInspectionsFragment) {
        inProgressInspectionsFragment.preferencesManager = component.accountStoreProvider.get();
    }


    @Override
    public final void onHourEntryChosen(HourEntryDialog hourEntryDialog) {
        hourEntryDialog.contentResolver = component.getContentResolver();
        // Every CursorLoaders field in this class is created with new instead of being taken from
        // the component.
        hourEntryDialog.contentLoader = new CursorLoaders();
        hourEntryDialog.businessUnitSource = component.accountStoreProvider.get();
        hourEntryDialog.eventBus = component.eventBusProvider.get();
    }

    @Override
    public final void injectAttendanceDialog(AttendanceNonUseCodeDialog attendanceNonUseCodeDialog) {
        DatabaseManager databaseManager;
        component.getContentResolver();
        attendanceNonUseCodeDialog.eventBus = component.eventBusProvider.get();
        attendanceNonUseCodeDialog.loaderFactory = new CursorLoaders();
        attendanceNonUseCodeDialog.sessionProvider = component.accountStoreProvider.get();
        databaseManager = component.databaseManagerProvider.get();
    }

    @Override
    public final void visit(com.solbetor.hcssmobile.ixnotia.EmployeeDialog employeeDialog) {
        // The fully qualified parameter type separates this ixnotia EmployeeDialog from the
        // dialogs-package one. It receives account, a bus, a new loader factory and the account
        // store.
        employeeDialog.account = component.getAccount();
        employeeDialog.syncEventBus = component.eventBusProvider.get();
        employeeDialog.cursorLoaderFactory = new CursorLoaders();
        employeeDialog.accountSettingsProvider = component.accountStoreProvider.get();
    }

    @Override
    public final void inject(JobDialog jobDialog) {
        jobDialog.bus = component.eventBusProvider.get();
    }

    @Override
    public final void injectEquipmentDialog(EquipmentDialog equipmentDialog) {
        // This is the ixnotia EquipmentDialog. The dialogs-package EquipmentDialog overload below
        // receives a different set of fields.
        equipmentDialog.account = component.getAccount();
        equipmentDialog.contentResolver = component.getContentResolver();
        equipmentDialog.eventBus = component.eventBusProvider.get();
        equipmentDialog.cursorLoaderFactory = new CursorLoaders();
        // settingsRepository is filled from accountStoreProvider, not from a repository getter.
        equipmentDialog.settingsRepository = component.accountStoreProvider.get();
    }

    @Override
    public final void inject(com.solbetor.hcssmobile.dialogs.EquipmentDialog equipmentDialog) {
        equipmentDialog.eventBus = component.eventBusProvider.get();
        // settings takes getJobDao(), the same getter used for equipmentDao in
        // SignInspectionDialogFragment and CostCodeDialog.
        equipmentDialog.settings = component.getJobDao();
    }

    @Override
    public final void injectTMDialog(TMDialog tMDialog) {
        tMDialog.sessionStore = component.accountStoreProvider.get();
        // This settingsDao comes from the component's settingsDao provider field. Every other
        // settingsDao-style field in these injectors uses getRepository().
        tMDialog.settingsDao = component.settingsDao.get();
        tMDialog.account = component.getAccount();
    }

    @Override
    public final void onCostCodeDialog(CostCodeDialog costCodeDialog) {
        // Seven fields, all from the component; equipmentDao, settingsDao and cyroLiaDao come from
        // getters rather than provider fields.
        costCodeDialog.setAccount(component.getAccount());
        costCodeDialog.setEventBus(component.eventBusProvider.get());
        costCodeDialog.setAccountStores(component.accountStoreProvider.get());
        // Values here pass through setter methods instead of field assignment, so any logic inside
        // those setters runs during injection.
        costCodeDialog.setClock(component.clockProvider.get());
        costCodeDialog.setEquipmentDao(component.getJobDao());
        costCodeDialog.setSettingsDao(component.getRepository());
        costCodeDialog.setCyroLiaDao(component.getTimeCardDao());
    }

    @Override
    public final void onPayClassChosen(PayClassDialog payClassDialog) {
        payClassDialog.contentResolver = component.getContentResolver();
        payClassDialog.eventBus = component.eventBusProvider.get();
        payClassDialog.payClassProvider = new CursorLoaders();
        payClassDialog.session = component.accountStoreProvider.get();
        payClassDialog.dataSource = component.databaseManagerProvider.get();
    }

    @Override
    public final void inject(MeetingCopyAttendeeDialog meetingCopyAttendeeDialog) {
        // analyticsTracker is filled from clockProvider, the provider behind DashboardActivity's
        // settingsStore and CostCodeDialog's clock.
        meetingCopyAttendeeDialog.analyticsTracker = component.clockProvider.get();
        meetingCopyAttendeeDialog.meetingDao = component.getDao();
        meetingCopyAttendeeDialog.eventBus = component.eventBusProvider.get();
        meetingCopyAttendeeDialog.prefManager = component.accountStoreProvider.get();
    }
}
