/*
 * Builds a MainSyncWorker for WorkManager. It passes the request's context and parameters with
 * services taken from the app component at create time, in the worker's constructor order.
 */
package app.injection2;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import com.solbetor.hcssmobile.sync.MainSyncWorker;

import app.remoteconfig.RemoteConfigLoader;

public final class MainSyncWorkerFactory implements WorkerAssistedFactory<ListenableWorker> {
    public final AppComponent.ProviderFactory component;

    public MainSyncWorkerFactory(AppComponent.ProviderFactory component) {
        this.component = component;
    }

    @Override
    public final ListenableWorker create(
            Context appContext, WorkerParameters workerParameters) {
        AppComponent appComponent = component.appComponent;
        // Every argument except one comes from the component. Provider values are fetched with
        // get() on each create. The RemoteConfigLoader is constructed fresh for each worker, so no
        // loader instance is shared between workers.
        return new MainSyncWorker(
                appContext,
                workerParameters,
                appComponent.notificationsManager(),
                appComponent.accountStoreProvider.get(),
                appComponent.fieldIdentityApiProvider.get(),
                appComponent.coreRepositoryProvider.get(),
                appComponent.eventBusProvider.get(),
                appComponent.getContentResolver(),
                appComponent.coreApiProvider.get(),
                appComponent.featureFlagsProvider.get(),
                appComponent.getTimeCardService(),
                appComponent.getRepository(),
                appComponent.getAccount(),
                appComponent.businessUnitProvider.get(),
                new RemoteConfigLoader(),
                appComponent.getBusinessAccount());
    }
}
