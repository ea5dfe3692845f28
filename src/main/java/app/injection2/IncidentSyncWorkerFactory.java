/*
 * Builds an IncidentSyncWorker for WorkManager. Each create call gathers eighteen constructor
 * arguments: the request's context and parameters, the content resolver, account data, the Room
 * form DAOs, other DAOs, several APIs, the send manager and an IO dispatcher. Everything except
 * the dispatcher comes from the app component. The arguments are passed positionally in the order
 * the worker's constructor declares.
 */
package app.injection2;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import dagger.internal.Preconditions;

import com.solbetor.hcssmobile.businessobjects.AccountUser;
import com.solbetor.hcssmobile.incidents.work.IncidentSyncWorker;
import com.solbetor.hcssmobile.utility.NotificationsManager;

import account.SendManager;
import api.FilesApi;
import api.FormsApi;
import api.SafetyMobileApi;
import app.dao.EntityDao;
import app.dao.EquipmentDao;
import app.dao.FormDao;
import app.dao.FormDao2;
import app.dao.SyncDao;
import app.data.AccountStoreProvider;

public final class IncidentSyncWorkerFactory implements WorkerAssistedFactory<ListenableWorker> {
    public final AppComponent.ProviderFactory component;

    public IncidentSyncWorkerFactory(AppComponent.ProviderFactory component) {
        this.component = component;
    }

    @Override
    public final ListenableWorker create(
            Context appContext, WorkerParameters workerParameters) {
        ContentResolver resolver = component.appComponent.getContentResolver();
        AppComponent appComponent = component.appComponent;
        Account account = appComponent.getAccount();
        AccountUser businessAccount = appComponent.getBusinessAccount();
        AccountStoreProvider accountStore = appComponent.accountStoreProvider.get();
        SafetyMobileApi incidentApi = appComponent.safetyRepositoryProvider.get();
        EquipmentDao jobDao = appComponent.getJobDao();
        // A second get() on the same provider fills the worker's second account store parameter.
        AccountStoreProvider accountStore2 = appComponent.accountStoreProvider.get();
        EntityDao repository = appComponent.getRepository();
        FormDao formDao = appComponent.getRoomDatabase().getFormDao();
        // Both Room DAOs are checked with checkNotNullFromProvides, which throws a
        // NullPointerException on null so the failure surfaces here.
        Preconditions.checkNotNullFromProvides(formDao);
        FormDao2 formDao2 = appComponent.getRoomDatabase().getFormDao2();
        Preconditions.checkNotNullFromProvides(formDao2);
        NotificationsManager utilityHelper = appComponent.notificationsManager();
        SyncDao timeCardDao = appComponent.getTimeCardDao2();
        SendManager sendManager = appComponent.sendManagerProvider.get();
        FilesApi listRepository = appComponent.listRepositoryProvider.get();
        FormsApi formAttachmentApi = appComponent.formsApiProvider.get();
        // The dispatcher is Kotlin's shared Dispatchers.IO, read through its Java getter rather
        // than injected. It is null-checked the same way as the DAOs.
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        Preconditions.checkNotNullFromProvides(dispatcher);
        return new IncidentSyncWorker(
                appContext,
                workerParameters,
                resolver,
                account,
                businessAccount,
                accountStore,
                incidentApi,
                jobDao,
                accountStore2,
                repository,
                formDao,
                formDao2,
                utilityHelper,
                timeCardDao,
                sendManager,
                listRepository,
                formAttachmentApi,
                dispatcher);
    }
}
