/*
 * Builds an InspectionSyncWorker for WorkManager. Each dependency is pulled from the app component
 * at create time and passed, with the request's context and parameters, in constructor order.
 */
package app.injection2;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import com.solbetor.hcssmobile.inspections.work.InspectionSyncWorker;

public final class InspectionSyncWorkerFactory implements WorkerAssistedFactory<ListenableWorker> {
    public final AppComponent.ProviderFactory component;

    public InspectionSyncWorkerFactory(AppComponent.ProviderFactory component) {
        this.component = component;
    }

    @Override
    public final ListenableWorker create(
            Context appContext, WorkerParameters workerParameters) {
        AppComponent appComponent = component.appComponent;
        // The account store provider is asked twice: once for the store and once to read its
        // config store. getRepository() is also passed in two parameter positions, and the DAOs
        // come from component accessors rather than providers.
        return new InspectionSyncWorker(
                appContext,
                workerParameters,
                appComponent.inspectionApiProvider.get(),
                appComponent.eventBusProvider.get(),
                appComponent.notificationsManager(),
                appComponent.accountStoreProvider.get(),
                appComponent.accountStoreProvider.get().getConfigStore(),
                appComponent.listRepositoryProvider.get(),
                appComponent.getRepository(),
                appComponent.getContentResolver(),
                appComponent.getAccount(),
                appComponent.getBusinessAccount(),
                appComponent.sendManagerProvider.get(),
                appComponent.getDocumentDao(),
                appComponent.getJobDao(),
                appComponent.getRepository(),
                appComponent.getTimeCardDao2());
    }
}
