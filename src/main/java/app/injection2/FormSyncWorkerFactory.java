/*
 * Builds a FormSyncWorker for WorkManager. Each create call resolves every dependency from the app
 * component held by the provider factory. Provider-backed values come through get() and the rest
 * through the component's accessor methods. All of them are then passed, with the request's
 * context and parameters, to the worker's constructor.
 */
package app.injection2;

import android.accounts.Account;
import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import org.greenrobot.eventbus.EventBus;

import dagger.internal.Preconditions;

import com.solbetor.hcssmobile.businessobjects.AccountUser;
import com.solbetor.hcssmobile.forms.work.FormSyncWorker;
import com.solbetor.hcssmobile.utility.NotificationsManager;

import account.SendManager;
import api.FormsApiV1;
import api.FilesApi;
import app.dao.EntityDao;
import app.dao.EquipmentDao;
import app.dao.FormDao2;
import app.dao.SyncDao;
import app.data.AccountStoreProvider;

public final class FormSyncWorkerFactory implements WorkerAssistedFactory<ListenableWorker> {
    public final AppComponent.ProviderFactory component;

    public FormSyncWorkerFactory(AppComponent.ProviderFactory component) {
        this.component = component;
    }

    @Override
    public final ListenableWorker create(
            Context appContext, WorkerParameters workerParameters) {
        Object companion = FormSyncWorker.Companion;
        AppComponent appComponent = component.appComponent;
        EventBus eventBus = appComponent.eventBusProvider.get();
        NotificationsManager utilityHelper = appComponent.notificationsManager();
        AccountStoreProvider accountStore = appComponent.accountStoreProvider.get();
        FormDao2 formDao2 = appComponent.getRoomDatabase().getFormDao2();
        // Dagger's checkNotNullFromProvides throws a NullPointerException if the DAO is null. The
        // failure therefore appears here rather than inside the worker.
        Preconditions.checkNotNullFromProvides(formDao2);
        EntityDao repository = appComponent.getRepository();
        EquipmentDao jobDao = appComponent.getJobDao();
        SyncDao timeCardDao = appComponent.getTimeCardDao2();
        FormsApiV1 formsApiV1 = appComponent.formsApiV1Provider.get();
        FilesApi listRepository = appComponent.listRepositoryProvider.get();
        Account account = appComponent.getAccount();
        AccountUser businessAccount = appComponent.getBusinessAccount();
        SendManager sendManager = appComponent.sendManagerProvider.get();
        // The fourteen arguments are positional and must follow the constructor's declared order.
        return new FormSyncWorker(
                appContext,
                workerParameters,
                eventBus,
                utilityHelper,
                accountStore,
                formDao2,
                repository,
                jobDao,
                timeCardDao,
                formsApiV1,
                listRepository,
                account,
                businessAccount,
                sendManager);
    }
}
